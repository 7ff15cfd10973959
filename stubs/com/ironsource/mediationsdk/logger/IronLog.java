/* Stand-in for the ironSource SDK's IronLog, which can't be had here: writes to the Android log. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource" + name(), String.valueOf(message));
    }

    public void error(String message) {
        Log.e("IronSource" + name(), String.valueOf(message));
    }
}
