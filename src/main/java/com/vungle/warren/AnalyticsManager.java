/*
 * Collects session analytics events, pairs start and end events, and sends them in batches. While
 * disabled, enqueue parks events in pendingEvents; once enabled, each event passes through
 * handleEvent, which counts open INIT and LOAD_AD events and holds some ADS_CACHED events until a
 * partner arrives, and every event it lets through is submitted to the executor as a
 * StoreEventTask. sendBatch posts a given list in one request and then saves each event back to
 * analyticsDb with a higher attempt count or deletes it. The manager's own lock guards the flag
 * and the pairing state, while the network call runs outside it.
 */
package com.vungle.warren;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsManager {

    /**
     * While false, enqueue parks events without pairing them, and sendBatch, which reads it under
     * the same lock, sends nothing.
     */
    public boolean enabled = false;
    public ExecutorService executor;

    /**
     * Holds events enqueued while disabled, in arrival order; they skip handleEvent, so no pairing
     * state changes for them.
     */
    public final List<com.vungle.warren.model.SessionData> pendingEvents = Collections.synchronizedList(new ArrayList());

    public VungleApiClient analyticsService;
    public persistence.Repository analyticsDb;
    public events.SessionConfig sessionConfig;
    public static AnalyticsManager instance;
    public int initCount;
    public int maxRetries = 40;
    public long sessionTimeoutSeconds;
    public final ArrayList<String> loadingPlacementIds = new ArrayList<>();
    /**
     * Held ADS_CACHED events keyed by their key(8) value; a second held event with the same key
     * replaces the first.
     */
    public final HashMap<Object, com.vungle.warren.model.SessionData> cachedEvents = new HashMap<>();
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public static long lastFlushTime;
    public final AtomicInteger sendCounter = new AtomicInteger();
    public final ForegroundTracker lifecycleTracker = new ForegroundTracker(this);

    /**
     * Sends the given events in one request. Failed events are saved again for a retry
     * until they reach the retry limit; all others are removed from the database.
     */
    public static void sendBatch(AnalyticsManager manager, List events) {
        // The lock is held only to read the flag, so enqueue callers never wait on the network call.
        boolean enabled;
        synchronized (manager) {
            enabled = manager.enabled;
        }
        if (enabled && !events.isEmpty()) {
            JsonArray batch = new JsonArray();
            for (com.vungle.warren.model.SessionData data : (List<com.vungle.warren.model.SessionData>) events) {
                // Each event's json is serialized with SessionData.gson and parsed back, and only
                // JSON objects join the batch; events skipped here are still saved or deleted
                // below with the rest.
                JsonElement element = JsonParser.parseString(com.vungle.warren.model.SessionData.gson.toJson(data.json));
                if (element != null && element.isJsonObject()) {
                    batch.add(element.getAsJsonObject());
                }
            }
            try {
                network.ApiResponse response = manager.analyticsService.sendAnalytics(batch).execute();
                for (com.vungle.warren.model.SessionData data : (List<com.vungle.warren.model.SessionData>) events) {
                    // Example with maxRetries 40: after a failed response an event with
                    // sendAttempts 39 is saved with 40 and one already at 40 is deleted; after a
                    // successful response every event is deleted.
                    if (!response.raw.isSuccessful()) {
                        int attempts = data.sendAttempts;
                        if (attempts < manager.maxRetries) {
                            attempts++;
                            data.sendAttempts = attempts;
                            manager.analyticsDb.save(data);
                            continue;
                        }
                    }
                    manager.analyticsDb.delete(data);
                }
            } catch (IOException e) {
                // On an IOException no event is saved or deleted, so no attempt count changes.
                Log.e("y0", "Sending session analytics failed " + e.getLocalizedMessage());
            }
            // Runs after success, failure or an IOException alike.
            manager.sendCounter.set(0);
        }
    }

    /**
     * Synchronized, so two threads calling it first at the same time get the same instance.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }

    public final synchronized void enqueue(com.vungle.warren.model.SessionData event) {

        if(event == null) {
            return;
        }

        if (!enabled) {
            pendingEvents.add(event);
            return;
        }

        if (!handleEvent(event)) {
            submitAsync(event);
        }
    }

    /**
     * Pairs start and end events. Returns true when the event is held back or dropped
     * instead of being sent.
     */
    public final synchronized boolean handleEvent(com.vungle.warren.model.SessionData event) {
        if (session.SessionEvent.INIT == event.type) {
            initCount++;
            return false;
        }
        // An INIT_END is dropped when no INIT is open: with two INITs then three INIT_ENDs the
        // count goes 2, 1, 0 and the third returns true.
        if (session.SessionEvent.INIT_END == event.type) {
            if (initCount > 0) {
                initCount--;
            } else {
                return true;
            }
            return false;
        }

        if (session.SessionEvent.LOAD_AD == event.type) {
            // A list, so duplicates count: two LOAD_AD events for one placement let two
            // LOAD_AD_END events through, since remove takes out one occurrence each time.
            loadingPlacementIds.add(event.getString(1));
            return false;
        }

        if (session.SessionEvent.LOAD_AD_END == event.type) {
            if (loadingPlacementIds.contains(event.getString(1))) {
                loadingPlacementIds.remove(event.getString(1));
                return false;
            }
            return true;
        }

        if (session.SessionEvent.ADS_CACHED == event.type) {
            // An ADS_CACHED event whose key(6) value is null is parked and never submitted itself;
            // the next one with the same key(8) value and a key(6) value is sent instead, with
            // key(8) removed and key(4) copied from the parked event.
            if (event.getString(6) == null) {
                cachedEvents.put(event.getString(8),
                        event);
                return true;
            }
            com.vungle.warren.model.SessionData loadEvent = cachedEvents.get(event.getString(8));
            if (loadEvent != null) {
                cachedEvents.remove(event.getString(8));
                event.json.remove(events.SessionAttribute.key(8));
                event.json.addProperty(events.SessionAttribute.key(4), loadEvent.getString(4));
                return false;
            }
            // Unpaired events are sent only when their key(6) value is "none"; any other value is
            // dropped.
            String demand = event.getString(6);
            if (demand.equals("none")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the event to the analytics executor, if one is set.
     */
    public final synchronized void submitAsync(final com.vungle.warren.model.SessionData event) {
        // Without an executor the event is discarded, not buffered.
        ExecutorService executorService = executor;
        if (executorService == null) {
            return;
        }
        executorService.submit(new StoreEventTask(7, this, event));
    }

}
