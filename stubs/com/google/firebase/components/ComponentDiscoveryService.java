/* Stand-in for Firebase's ComponentDiscoveryService, which can't be had here (aapt v1 fails on firebase-common's resources): a service that does not bind. */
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
