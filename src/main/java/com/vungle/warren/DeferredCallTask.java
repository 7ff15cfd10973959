/*
 * Runnable that replays a single ad-end callback on the listener's delegate. It passes the
 * placement id and the two flags captured when the task was built.
 */
package com.vungle.warren;

public final class DeferredCallTask implements Runnable {
    public final boolean immediate;
    public final EventListenerImpl innerListener;
    public final String placementId;
    public final boolean willPlayAd;

    public DeferredCallTask(EventListenerImpl innerListener, String placementId, boolean willPlayAd, boolean immediate) {
        this.innerListener = innerListener;
        this.placementId = placementId;
        this.willPlayAd = willPlayAd;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        this.innerListener.delegate.onAdEnd(this.placementId, this.willPlayAd, this.immediate);
    }
}
