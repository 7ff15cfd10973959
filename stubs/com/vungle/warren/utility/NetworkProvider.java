/* Stand-in for the Vungle SDK's network state provider, which can't be had here: one per process. */
package com.vungle.warren.utility;

import android.content.Context;

public class NetworkProvider {
    private static NetworkProvider instance;

    public static synchronized NetworkProvider getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkProvider();
        }
        return instance;
    }
}
