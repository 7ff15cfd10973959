/*
 * Holds the scheduling settings for one placement ad request: size, delays, retry limits, policy,
 * priority, logging and the ad events to report. mergeFrom folds a second config for the same work
 * into this one. The with methods build new configs that differ in one setting and carry the
 * others over.
 */
package com.vungle.warren;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlacementRequestConfig {
    /**
     * A set, so merging configs that share an event keeps one copy of it.
     */
    public final CopyOnWriteArraySet adEvents = new CopyOnWriteArraySet();
    public final AdConfig.AdSize adSize;
    public final CopyOnWriteArrayList ads = new CopyOnWriteArrayList();
    public long endDelay;
    public boolean logEnabled;
    public int maxRetries;
    public final AdRequest request;
    public int retryCount;
    public int policy;
    public int priority;
    public long startDelay;
    /**
     * Each new instance, including those returned by the with methods, starts with this flag
     * false.
     */
    public final AtomicBoolean started;

    @Override
    public final String toString() {
        return "request=" + this.request.toString() + " size=" + this.adSize.toString() + " priority=" + this.priority + " policy=" + this.policy + " retry=" + this.retryCount + '/' + this.maxRetries + " delay=" + this.startDelay + "->" + this.endDelay + " log=" + this.logEnabled;
    }

    public PlacementRequestConfig(AdRequest request, AdConfig.AdSize adSize, long startDelay, long endDelay, int maxRetries, int policy, int retryCount, boolean logEnabled, int priority, AdEvent... events) {
        this.request = request;
        this.startDelay = startDelay;
        this.endDelay = endDelay;
        this.maxRetries = maxRetries;
        this.policy = policy;
        this.retryCount = retryCount;
        this.started = new AtomicBoolean();
        this.adSize = adSize;
        this.logEnabled = logEnabled;
        this.priority = priority;
        // Null varargs are allowed and leave the event set empty.
        if (events != null) {
            this.adEvents.addAll(Arrays.asList(events));
        }
    }

    public final void mergeFrom(PlacementRequestConfig other) {
        // The merged config takes the smaller value for delays, retry limit, retry count and
        // priority, and ORs the log flag. For example, start delays of 5000 and 2000 give 2000.
        this.startDelay = Math.min(this.startDelay, other.startDelay);
        this.endDelay = Math.min(this.endDelay, other.endDelay);
        this.maxRetries = Math.min(this.maxRetries, other.maxRetries);
        int policy = other.policy;
        // A policy of 0 in either config wins. With this.policy 2 and other.policy 0 the result is
        // 0, and with other.policy 1 it stays 2.
        if (policy != 0) {
            policy = this.policy;
        }
        this.policy = policy;
        this.retryCount = Math.min(this.retryCount, other.retryCount);
        this.logEnabled |= other.logEnabled;
        this.priority = Math.min(this.priority, other.priority);
        this.adEvents.addAll(other.adEvents);
    }

    public final PlacementRequestConfig withRetryCount(int retryCount) {
        // Events are copied into a fresh set through an array. The ads list of the new config
        // starts empty.
        return new PlacementRequestConfig(this.request, this.adSize, this.startDelay, this.endDelay, this.maxRetries, this.policy, retryCount, this.logEnabled, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }

    public final PlacementRequestConfig withEndDelay(long endDelay) {
        return new PlacementRequestConfig(this.request, this.adSize, this.startDelay, endDelay, this.maxRetries, this.policy, this.retryCount, this.logEnabled, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }

    public final PlacementRequestConfig withStartDelay(long startDelay) {
        return new PlacementRequestConfig(this.request, this.adSize, startDelay, this.endDelay, this.maxRetries, this.policy, this.retryCount, this.logEnabled, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }
}
