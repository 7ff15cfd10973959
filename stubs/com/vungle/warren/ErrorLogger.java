/* Stand-in for the Vungle SDK's error reporter, which can't be had here: logs locally. */
package com.vungle.warren;

import android.util.Log;

public class ErrorLogger {
    public static void logError(String where, String message) {
        Log.e(where, message);
    }
}
