package com.video.videodownloader_appdl_lite;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the context that the app's helpers reach statically.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so screens find it set; code run earlier
        // sees null.
        context = this;
    }
}
