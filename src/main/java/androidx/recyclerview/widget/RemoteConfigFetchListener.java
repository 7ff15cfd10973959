/*
 * Logs under REMOTE_CONFIG whether a fetch-and-activate task succeeded, with its result, or
 * failed, with its exception.
 */
package androidx.recyclerview.widget;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import logging.AppLog;

/** The app's listener of the remote-config fetch and activate (R8 put it in RecyclerView's package). */
public final class RemoteConfigFetchListener implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public final int selector;

    public RemoteConfigFetchListener(MainActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // getResult is read only after isSuccessful is true, because a failed Task throws from
        // getResult; the failure branch logs getException instead.
        AppLog.log("REMOTE_CONFIG", task.isSuccessful() ? "fetched and activated: " + task.getResult() : "fetch failed: " + task.getException());
    }
}
