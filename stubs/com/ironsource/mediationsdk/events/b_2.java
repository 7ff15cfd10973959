/*
 * Stand-in for the ironSource SDK's event manager (obfuscated b_2), which can't be had here: it keeps
 * events in memory, sends a batch as its payload's body to the URL its creator gives, and hands the
 * result to EventSendCallback.
 */
package com.ironsource.mediationsdk.events;

import android.os.Handler;

import app.events.EventHandlerThread;
import app.events.EventPayload;
import app.events.EventSendCallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class b_2 {

    public final EventHandlerThread B;
    public final Store e = new Store();
    public final String z;
    public int i;
    public final List<d_2> h = new ArrayList<>();
    private final EventPayload payload;
    private final String url;

    public b_2(String table, EventPayload payload, String url) {
        this.z = table;
        this.payload = payload;
        this.url = url;
        B = new EventHandlerThread(table + "EventsHandler");
        B.start();
        B.handler = new Handler(B.getLooper());
    }

    /** Load: counts the stored and the in-memory events. */
    public static void i(b_2 manager) {
        manager.i = manager.e.a(manager.z).size() + manager.h.size();
    }

    /** Dispatch: sends the stored and in-memory events as one batch. */
    public static void d(b_2 manager) {
        ArrayList<d_2> batch = manager.e.a(manager.z);
        batch.addAll(manager.h);
        manager.h.clear();
        manager.e.c(manager.z);
        if (batch.isEmpty()) {
            return;
        }
        byte[] body = manager.payload.buildRequest(batch, null).getBytes(StandardCharsets.UTF_8);
        boolean success;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(manager.url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            success = connection.getResponseCode() / 100 == 2;
            connection.disconnect();
        } catch (Exception e) {
            success = false;
        }
        new EventSendCallback(manager).a(batch, success);
    }

    /** Saves events back to the store, copying them. */
    public void f(ArrayList<d_2> events) {
        e.b(events, z);
    }

    /** Stored events by table. */
    public static final class Store {

        private final HashMap<String, ArrayList<d_2>> tables = new HashMap<>();

        public synchronized ArrayList<d_2> a(String table) {
            ArrayList<d_2> events = tables.get(table);
            return events == null ? new ArrayList<>() : new ArrayList<>(events);
        }

        public synchronized void b(List<d_2> events, String table) {
            tables.computeIfAbsent(table, k -> new ArrayList<>()).addAll(events);
        }

        public synchronized void c(String table) {
            tables.remove(table);
        }
    }
}
