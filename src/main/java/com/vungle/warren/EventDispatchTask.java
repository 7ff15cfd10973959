package com.vungle.warren;

/**
 * Runnable that forwards one ad lifecycle callback, with its string argument, to the listener's
 * delegate, chosen by mode.
 */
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
        int i = this.mode;
        String str = this.argument;
        EventListenerImpl eventListener = this.listener;
        // Modes 0 to 5 map to start, viewed, click, left application, rewarded and closed.
        switch (i) {
            case 0:
                EventListener eventListener2 = (EventListener) eventListener.delegate;
                eventListener2.onAdStart(str);
                return;
            case 1:
                EventListener eventListener3 = (EventListener) eventListener.delegate;
                eventListener3.onAdViewed(str);
                return;
            case 2:
                EventListener eventListener4 = (EventListener) eventListener.delegate;
                eventListener4.onAdClick(str);
                return;
            case 3:
                EventListener eventListener5 = (EventListener) eventListener.delegate;
                eventListener5.onAdLeftApplication(str);
                return;
            case 4:
                EventListener eventListener6 = (EventListener) eventListener.delegate;
                eventListener6.onAdRewarded(str);
                return;
            case 5:
                EventListener eventListener7 = (EventListener) eventListener.delegate;
                eventListener7.onAdClosed(str);
                return;
            // Any other mode passes the argument on as a creative id.
            default:
                EventListener eventListener8 = (EventListener) eventListener.delegate;
                eventListener8.creativeId(str);
                return;
        }
    }
}
