/*
 * Runnable that ends the placement request held by a download tracker by passing the tracker's
 * config request to the services object.
 */
package com.vungle.warren;

public final class FinishRequestTask implements Runnable {
    public final int mode;
    public final AdDownloadTracker tracker;

    public FinishRequestTask(AdDownloadTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        AdDownloadTracker tracker = this.tracker;
        // Every mode value leads to the same finishRequest call.
        switch (this.mode) {
            case 0:
                tracker.services.finishRequest(tracker.config.request);
                return;
            default:
                tracker.services.finishRequest(tracker.config.request);
                return;
        }
    }
}
