package com.vungle.warren;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings for one placement request, which can be merged with a duplicate request or copied with
 * one value changed.
 */
public final class PlacementRequestConfig {
    /**
     * Set and list types that copy on write, so they can be iterated while other threads add to
     * them.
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
     * Starts false; a fresh flag is made for every instance, including copies.
     */
    public final AtomicBoolean started;

    @Override
    public final String toString() {
        return "request=" + this.request.toString() + " size=" + this.adSize.toString() + " priority=" + this.priority + " policy=" + this.policy + " retry=" + this.retryCount + '/' + this.maxRetries + " delay=" + this.startDelay + "->" + this.endDelay + " log=" + this.logEnabled;
    }

    public PlacementRequestConfig(AdRequest request2, AdConfig.AdSize adSize2, long startDelay2, long endDelay2, int maxRetries2, int policy2, int retryCount2, boolean logEnabled2, int priority2, AdEvent... adEventArr) {
        this.request = request2;
        this.startDelay = startDelay2;
        this.endDelay = endDelay2;
        this.maxRetries = maxRetries2;
        this.policy = policy2;
        this.retryCount = retryCount2;
        this.started = new AtomicBoolean();
        this.adSize = adSize2;
        this.logEnabled = logEnabled2;
        this.priority = priority2;
        // A null varargs array leaves the event set empty rather than throwing.
        if (adEventArr != null) {
            this.adEvents.addAll(Arrays.asList(adEventArr));
        }
    }

    /**
     * Merges a duplicate request into this one, keeping the smaller delay, retry and priority
     * values, for example delays 5 and 2 give 2.
     */
    public final void mergeFrom(PlacementRequestConfig other) {
        this.startDelay = Math.min(this.startDelay, other.startDelay);
        this.endDelay = Math.min(this.endDelay, other.endDelay);
        this.maxRetries = Math.min(this.maxRetries, other.maxRetries);
        // A policy of 0 in the other config wins; any other value keeps this config's policy.
        int i = other.policy;
        if (i != 0) {
            i = this.policy;
        }
        this.policy = i;
        this.retryCount = Math.min(this.retryCount, other.retryCount);
        // Logging stays on if either config has it on.
        this.logEnabled |= other.logEnabled;
        this.priority = Math.min(this.priority, other.priority);
        // Events are a set, so events held by both configs are not duplicated.
        this.adEvents.addAll(other.adEvents);
    }

    /**
     * Returns a copy with a new retry count; ads and the started flag are not carried over.
     */
    public final PlacementRequestConfig withRetryCount(int tempRetryCount) {
        AdRequest adRequest = this.request;
        AdConfig.AdSize adSize2 = this.adSize;
        long j = this.startDelay;
        long j2 = this.endDelay;
        return new PlacementRequestConfig(adRequest, adSize2, j, j2, this.maxRetries, this.policy, tempRetryCount, this.logEnabled, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }

    /**
     * Returns a copy with a new end delay; ads and the started flag are reset.
     */
    public final PlacementRequestConfig withEndDelay(long tempEndDelay) {
        AdRequest adRequest = this.request;
        AdConfig.AdSize adSize2 = this.adSize;
        long j = this.startDelay;
        int i = this.maxRetries;
        int i2 = this.policy;
        int i3 = this.retryCount;
        boolean z = this.logEnabled;
        return new PlacementRequestConfig(adRequest, adSize2, j, tempEndDelay, i, i2, i3, z, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }

    /**
     * Returns a copy with a new start delay; ads and the started flag are reset.
     */
    public final PlacementRequestConfig withStartDelay(long tempStartDelay) {
        AdRequest adRequest = this.request;
        AdConfig.AdSize adSize2 = this.adSize;
        long j = this.endDelay;
        int i = this.maxRetries;
        int i2 = this.policy;
        int i3 = this.retryCount;
        boolean z = this.logEnabled;
        return new PlacementRequestConfig(adRequest, adSize2, tempStartDelay, j, i, i2, i3, z, this.priority, (AdEvent[]) this.adEvents.toArray(new AdEvent[0]));
    }
}
