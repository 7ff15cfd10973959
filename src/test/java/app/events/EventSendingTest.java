/*
 * Robolectric tests of event batching. One test runs the load and dispatch tasks of a b_2 against
 * a local HTTP server; the other checks the request body that OutcomeEventPayload builds. Tasks
 * are posted to the manager's handler and its looper is drained, so each task runs to completion
 * before the next assertion.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ironsource.mediationsdk.events.b_2;
import com.ironsource.mediationsdk.events.d_2;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventSendingTest {

    /**
     * Draining the looper through its shadow runs the posted task at once, so no waiting is
     * needed.
     */
    private static void runOnHandler(b_2 manager, Runnable task) {
        manager.B.handler.post(task);
        shadowOf(manager.B.getLooper()).idle();
    }

    @Test
    public void batchIsSentThenRecountedOrSavedBackWhenTheSendFails() throws Exception {
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port; the handler answers 200 to the first body and
        // 500 to every later one, sending no response body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(bodies.size() == 1 ? 200 : 500, -1);
            exchange.close();
        });
        server.start();
        try {
            b_2 manager = new b_2("outcome", new OutcomeEventPayload(2),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            manager.e.b(Arrays.asList(new d_2(1, 100L, null)), "outcome");
            manager.h.add(new d_2(2, 200L, "{\"placement\":\"p\"}"));
            EventLoadTask load = new EventLoadTask();
            load.eventManager = manager;
            runOnHandler(manager, load);
            // The event handed to e and the one added to h are expected to make i read 2 once the
            // load task has run.
            assertEquals(2, manager.i);

            EventDispatchTask dispatch = new EventDispatchTask();
            dispatch.eventManager = manager;
            runOnHandler(manager, dispatch);
            // Built with 2, the payload puts events under InterstitialEvents; the second entry
            // carries placement p, taken from its JSON text.
            JSONArray sent = new JSONObject(bodies.get(0)).getJSONArray("InterstitialEvents");
            assertEquals(2, sent.length());
            assertEquals(1, sent.getJSONObject(0).getInt("eventId"));
            assertEquals("p", sent.getJSONObject(1).getString("placement"));
            assertEquals(0, manager.i);

            manager.h.add(new d_2(3, 300L, null));
            runOnHandler(manager, dispatch);
            // The server answered 500, so event 3 is expected back in e under outcome.
            assertEquals(2, bodies.size());
            assertEquals(1, manager.e.a("outcome").size());
            assertEquals(3, manager.e.a("outcome").get(0).a());
            manager.B.quit();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void payloadPutsEventsUnderItsKeyOnACopyAndSkipsBrokenEvents() throws Exception {
        JSONObject base = new JSONObject().put("sessionId", "s");
        String body = new OutcomeEventPayload(3).buildRequest(
                new ArrayList<>(Arrays.asList(new d_2(7, 70L, "{broken"), new d_2(8, 80L, ""))), base);
        JSONObject json = new JSONObject(body);
        assertEquals("s", json.getString("sessionId"));
        // {broken is not valid JSON and is left out, while the empty string still yields event 8;
        // base keeping its single key shows the body was built on a copy.
        assertEquals(1, json.getJSONArray("events").length());
        assertEquals(8, json.getJSONArray("events").getJSONObject(0).getInt("eventId"));
        assertEquals(1, base.length());
    }
}
