/*
 * Runnable that delivers a single ad lifecycle event, chosen by a mode code, to the listener's
 * delegate with one string argument.
 */
package com.vungle.warren;

public final class EventDispatchTask implements Runnable {
    public final EventListenerImpl listener;
    public final int mode;
    public final String argument;

    public EventDispatchTask(EventListenerImpl listener, String argument, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 map to start, viewed, click, left application, rewarded and closed in that
        // order, so mode 4 calls onAdRewarded. Any other code, including negatives, reaches
        // creativeId.
        switch (this.mode) {
            case 0:
                this.listener.delegate.onAdStart(this.argument);
                return;
            case 1:
                this.listener.delegate.onAdViewed(this.argument);
                return;
            case 2:
                this.listener.delegate.onAdClick(this.argument);
                return;
            case 3:
                this.listener.delegate.onAdLeftApplication(this.argument);
                return;
            case 4:
                this.listener.delegate.onAdRewarded(this.argument);
                return;
            case 5:
                this.listener.delegate.onAdClosed(this.argument);
                return;
            default:
                this.listener.delegate.creativeId(this.argument);
                return;
        }
    }
}
