/*
 * Tracks the file downloads for one advertisement under a placement request. The tracker shares
 * the request config, the advertisement and the services object with the tasks it creates. It
 * keeps a countdown seeded from the config's ad list and a thread-safe list of finished downloads.
 * Each completed download is handed to a background task, and the finishing task serves as the
 * fallback when that task cannot be queued.
 */
package com.vungle.warren;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.vungle.warren.downloader.DownloadListener;
import com.vungle.warren.downloader.DownloadRequest;
import com.vungle.warren.downloader.DownloadResult;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.utility.TaskExecutor;

import tasks.DispatchTask;

public final class AdDownloadTracker implements DownloadListener {
    public final Advertisement advertisement;
    public final PlacementRequestConfig config;
    public final List completedDownloads;
    /**
     * Starts at the number of entries in config.ads when the tracker is built, so ads added to the
     * config later are not counted.
     */
    public final AtomicLong remainingDownloads;
    public final VungleServices services;

    public AdDownloadTracker(VungleServices services, PlacementRequestConfig config, Advertisement advertisement) {
        this.services = services;
        this.config = config;
        this.advertisement = advertisement;
        this.remainingDownloads = new AtomicLong(config.ads.size());
        // Wrapped in a synchronized list because completions can arrive from several download
        // threads at once.
        this.completedDownloads = Collections.synchronizedList(new ArrayList());
    }

    public final void onDownloadCompleted(DownloadRequest downloadRequest, DownloadResult downloadResult) {
        // Runs the dispatch task on the background executor; if the executor refuses it, the
        // finishing task runs instead, on this thread.
        TaskExecutor.backgroundExecutor.execute(new DispatchTask(this, downloadResult, downloadRequest, 12), new FinishRequestTask(this, 0));
    }
}
