/* Stand-in for the Vungle SDK's ad loading services, which can't be had here: keeps the requests it is told are finished. */
package com.vungle.warren;

import com.vungle.warren.downloader.Downloader;
import com.vungle.warren.utility.ExecutorProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import persistence.CacheManager;
import persistence.Repository;
import ui.UiContext;

public class VungleServices {
    public final ExecutorProvider taskExecutor;
    public final List<AdRequest> finishedRequests = new CopyOnWriteArrayList<>();

    public VungleServices(ExecutorProvider taskExecutor, Repository repository, VungleApiClient apiClient, CacheManager cacheManager, Downloader downloader, InitHolder initHolder, EventSink eventSink, ConnectivityMonitor connectivityMonitor, AdStateRegistry adStateRegistry, UiContext uiContext) {
        this.taskExecutor = taskExecutor;
    }

    public void finishRequest(AdRequest request) {
        finishedRequests.add(request);
    }
}
