/* Stand-in for Firebase's ComponentDiscoveryService, which can't be had here: the service whose manifest entry names Firebase component registrars; it does not bind. */
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
