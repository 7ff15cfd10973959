/*
 * Wraps a placement request config with a sequence id that increases across the process, starting
 * at 1.
 */
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequencedRequest {
    public static final AtomicInteger idCounter = new AtomicInteger();
    public final PlacementRequestConfig request;
    /**
     * Taken from the shared static counter during construction, so ids follow creation order
     * across all threads.
     */
    public final int requestId = idCounter.incrementAndGet();

    public SequencedRequest(PlacementRequestConfig config) {
        this.request = config;
    }
}
