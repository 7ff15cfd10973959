package com.vungle.warren;

/**
 * Runnable that delivers the ad end callback to the listener's delegate later on another thread.
 */
public final class DeferredCallTask implements Runnable {
    public final boolean immediate;
    public final EventListenerImpl innerListener;
    public final String placementId;
    public final boolean willPlayAd;

    public DeferredCallTask(EventListenerImpl innerListener2, String str, boolean z, boolean z2) {
        this.innerListener = innerListener2;
        this.placementId = str;
        this.willPlayAd = z;
        this.immediate = z2;
    }

    @Override
    public final void run() {
        EventListener eventListener = (EventListener) this.innerListener.delegate;
        boolean z = this.immediate;
        eventListener.onAdEnd(this.placementId, this.willPlayAd, z);
    }
}
