/*
 * Tests of analytics batching: events are enqueued onto the manager's executor, sent as one JSON
 * array per batch to a local HTTP server, removed from the repository on success, and kept or
 * dropped on failure by attempt count; enqueueing must not block while a send waits on a slow
 * server. A second test checks that app background and foreground changes become queued events.
 * The server handler records each request body and, when a release latch is set, holds the request
 * open so the test can act while a send is in flight.
 */
package com.vungle.warren;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.vungle.warren.model.SessionData;
import com.vungle.warren.utility.LifecycleMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import events.SessionAttribute;
import persistence.Repository;
import session.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    /**
     * Body of every request the server received, in arrival order; copy-on-write because the
     * server thread appends while the test thread reads.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    /**
     * When set, the handler signals received and blocks on this latch before replying; null means
     * reply at once.
     */
    private volatile CountDownLatch release;
    private final CountDownLatch received = new CountDownLatch(1);
    private HttpServer server;

    /**
     * Builds an event whose JSON holds its type name under "event" plus attributes given as
     * alternating integer key and string value, so event(LOAD_AD, 1, "p") adds
     * SessionAttribute.key(1) = "p".
     */
    private static SessionData event(SessionEvent type, Object... pairs) {
        SessionData data = new SessionData();
        data.type = type;
        data.json.addProperty("event", type.toString());
        for (int i = 0; i < pairs.length; i += 2) {
            data.json.addProperty(SessionAttribute.key((Integer) pairs[i]), (String) pairs[i + 1]);
        }
        return data;
    }

    @Test
    public void pairsEventsSendsBatchesAndRetriesFailures() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (release != null) {
                received.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // The handler may only throw IOException, so the interrupt is wrapped in one.
                    throw new java.io.IOException(e);
                }
            }
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        try {
            sendThroughTheServer();
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    private void sendThroughTheServer() throws Exception {
        ServiceLocator locator = ServicesTest.freshLocator();
        AnalyticsManager manager = new AnalyticsManager();
        manager.enabled = true;
        manager.executor = Executors.newSingleThreadExecutor();
        manager.analyticsDb = (Repository) locator.get(Repository.class);
        manager.analyticsService = (VungleApiClient) locator.get(VungleApiClient.class);
        manager.analyticsService.analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
        // With a batch size of four, the seven events below end as one body of four events, INIT,
        // LOAD_AD, LOAD_AD_END, ADS_CACHED, where the cached event keeps "r1" and has no attribute
        // 8.
        StoreEventTask.batchSize = 4;

        manager.enqueue(event(SessionEvent.INIT_END));
        manager.enqueue(event(SessionEvent.INIT));
        manager.enqueue(event(SessionEvent.LOAD_AD_END, 1, "p"));
        manager.enqueue(event(SessionEvent.LOAD_AD, 1, "p"));
        manager.enqueue(event(SessionEvent.ADS_CACHED, 8, "c", 4, "r1"));
        manager.enqueue(event(SessionEvent.LOAD_AD_END, 1, "p"));
        manager.enqueue(event(SessionEvent.ADS_CACHED, 8, "c", 6, "net"));
        // Shutdown plus awaitTermination ensures every queued task, including the send, has
        // finished before the bodies are read.
        manager.executor.shutdown();
        assertTrue(manager.executor.awaitTermination(10, TimeUnit.SECONDS));

        assertEquals(1, bodies.size());
        JsonArray sent = JsonParser.parseString(bodies.get(0)).getAsJsonArray();
        assertEquals(Arrays.asList("INIT", "LOAD_AD", "LOAD_AD_END", "ADS_CACHED"),
                sent.asList().stream().map(e -> e.getAsJsonObject().get("event").getAsString()).collect(Collectors.toList()));
        JsonObject cached = sent.get(3).getAsJsonObject();
        assertEquals("r1", cached.get(SessionAttribute.key(4)).getAsString());
        assertFalse(cached.has(SessionAttribute.key(8)));
        // A successful send leaves no stored events behind.
        assertTrue(manager.analyticsDb.loadAll(SessionData.class).isEmpty());

        // From here the server answers 500, so each send fails.
        status = 500;
        manager.maxRetries = 2;
        SessionData retried = event(SessionEvent.INIT);
        SessionData exhausted = event(SessionEvent.INIT);
        // This event already has as many attempts as maxRetries allows, so after the failed send
        // it is dropped, while the other stays stored with its count raised from 0 to 1.
        exhausted.sendAttempts = 2;
        manager.analyticsDb.save(retried);
        manager.analyticsDb.save(exhausted);
        AnalyticsManager.sendBatch(manager, manager.analyticsDb.loadAll(SessionData.class));
        assertEquals(1, retried.sendAttempts);
        assertEquals(Arrays.asList(retried), manager.analyticsDb.loadAll(SessionData.class));

        // While a send waits on a slow server, events are still enqueued.
        release = new CountDownLatch(1);
        manager.executor = null;
        Thread sender = new Thread(() -> AnalyticsManager.sendBatch(manager, manager.analyticsDb.loadAll(SessionData.class)));
        sender.start();
        // Waits until the server is holding the request, so the send is blocked in flight.
        assertTrue(received.await(5, TimeUnit.SECONDS));
        try {
            // The enqueue runs on another thread and must finish within two seconds while the send
            // is still blocked; a timeout throws and fails the test.
            Executors.newSingleThreadExecutor().submit(() -> manager.enqueue(event(SessionEvent.INIT))).get(2, TimeUnit.SECONDS);
        } finally {
            // Released in finally so the sender thread can finish and the join below cannot hang.
            release.countDown();
        }
        sender.join();
    }

    @Test
    public void foregroundTrackerQueuesAppStateChanges() {
        AnalyticsManager manager = new AnalyticsManager();
        LifecycleMonitor.instance.init(RuntimeEnvironment.getApplication());
        LifecycleMonitor.instance.addListener(manager.lifecycleTracker);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Pause plus stop sends the app to the background and restart plus resume brings it back;
        // each change queues one event, in that order.
        controller.pause().stop();
        controller.restart().resume();
        assertEquals(Arrays.asList(SessionEvent.APP_BACKGROUND, SessionEvent.APP_FOREGROUND),
                manager.pendingEvents.stream().map(data -> data.type).collect(Collectors.toList()));
    }
}
