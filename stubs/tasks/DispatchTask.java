/* Stand-in for the Vungle SDK's download completion task, which can't be had here: records the result and hands the request on once all its downloads are done. */
package tasks;

import com.vungle.warren.AdDownloadTracker;
import com.vungle.warren.FinishRequestTask;
import com.vungle.warren.downloader.DownloadRequest;
import com.vungle.warren.downloader.DownloadResult;

public class DispatchTask implements Runnable {
    public final AdDownloadTracker tracker;
    public final DownloadResult result;
    public final DownloadRequest request;

    public DispatchTask(AdDownloadTracker tracker, DownloadResult result, DownloadRequest request, int index) {
        this.tracker = tracker;
        this.result = result;
        this.request = request;
    }

    @Override
    public void run() {
        tracker.completedDownloads.add(result);
        if (tracker.remainingDownloads.decrementAndGet() == 0) {
            new FinishRequestTask(tracker, 0).run();
        }
    }
}
