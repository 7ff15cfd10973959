/* Stand-in for the Vungle SDK's analytics task, which can't be had here: stores the event and sends a batch once batchSize are stored. */
package com.vungle.warren;

import com.vungle.warren.model.SessionData;

public class StoreEventTask implements Runnable {
    public static int batchSize = 20;
    public final AnalyticsManager manager;
    public final SessionData event;

    public StoreEventTask(int index, AnalyticsManager manager, SessionData event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        manager.analyticsDb.save(event);
        if (manager.sendCounter.incrementAndGet() >= batchSize) {
            AnalyticsManager.sendBatch(manager, manager.analyticsDb.loadAll(SessionData.class));
            AnalyticsManager.lastFlushTime = System.currentTimeMillis();
        }
    }
}
