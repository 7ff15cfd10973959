/*
 * Static debug-log helpers; log and debug both write at Android debug level.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text null.
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
