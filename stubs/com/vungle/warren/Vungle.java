/* Stand-in for the Vungle SDK's public Vungle entry point, which can't be had here: tracks init and reports it to the listener. */
package com.vungle.warren;

import com.vungle.warren.error.InitError;

import java.util.concurrent.atomic.AtomicInteger;

public class Vungle {
    public static final String TAG = "Vungle";
    public static Vungle _instance = new Vungle();
    public final AtomicInteger hbpOrdinalViewCount = new AtomicInteger();
    public volatile boolean initialized;

    public static boolean isInitialized() {
        return _instance != null && _instance.initialized;
    }

    public void configure(InitListener listener, boolean force) {
        initialized = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static void onInitError(InitListener listener, InitError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
