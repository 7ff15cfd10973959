/* Stand-in for the Vungle SDK's wrapper around the publisher's listener, which can't be had here. */
package com.vungle.warren;

public class EventListenerImpl {
    public final EventListener delegate;

    public EventListenerImpl(EventListener delegate) {
        this.delegate = delegate;
    }
}
