package com.video.videodownloader_appdl_lite.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.video.videodownloader_appdl_lite.App;

/** Network state from the system, without network I/O. */
public final class InternetUtil {

    private InternetUtil() {
    }

    /**
     * Uses the caller's context; a missing connectivity service or no active network counts as
     * offline.
     */
    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active network is up and reaches further than the device. */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Unlike isNetwork, a connection still being set up counts here.
        return info != null && info.isConnectedOrConnecting() && info.isAvailable();
    }
}
