/*
 * Logs one crash when called. The crash time, the crashing thread's name and the error's stack
 * trace go to the Android error log under the Crashlytics tag.
 */
package crash;

import android.util.Log;
import crashdata.CrashInfo;
import java.util.concurrent.Callable;

/** Writes one crash report to the log. */
public class ReportTask implements Callable<Object> {
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;

    public ReportTask(CrashController controller, long timestamp, Throwable error, Thread thread, CrashInfo info) {
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Object call() {
        // A null thread would throw here, because getName is called on it.
        Log.e("FirebaseCrashlytics", "crash at " + timestamp + " on " + thread.getName(), error);
        return null;
    }
}
