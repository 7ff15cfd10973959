/*
 * Turns app foreground and background callbacks into APP_FOREGROUND and APP_BACKGROUND events
 * queued on AnalyticsManager. Each event carries the current time under key(2). onBackground
 * records when the app left, which onForeground uses to reset the ordinal view count.
 */
package com.vungle.warren;

import com.google.gson.JsonObject;

public final class ForegroundTracker extends com.vungle.warren.utility.LifecycleCallback {

    public long lastBackgroundTime;
    public final AnalyticsManager analytics;

    public ForegroundTracker(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onForeground() {
        // Before the first onBackground the field is 0, so that foreground change enqueues no
        // event.
        if(lastBackgroundTime <= 0) {
            return;
        }
        // After a background period longer than the session timeout, the ordinal view count starts over.
        long elapsed = System.currentTimeMillis() - lastBackgroundTime;
        long timeout = analytics.sessionTimeoutSeconds;
        // Example: with a 30 second timeout, returning 45000 ms after going to the background
        // resets the count; a timeout of -1 turns the reset off.
        if (timeout > -1L && elapsed > 0L && elapsed >= timeout * 1000L && analytics.lifecycleOwner != null) {
            Vungle._instance.hbpOrdinalViewCount.set(0);
        }

        JsonObject json = new JsonObject();
        session.SessionEvent sessionEvent = session.SessionEvent.APP_FOREGROUND;
        json.addProperty("event", sessionEvent.toString());
        com.vungle.warren.model.SessionData data = new com.vungle.warren.model.SessionData();
        data.type = sessionEvent;
        data.json = json;
        json.addProperty(events.SessionAttribute.key(2), Long.valueOf(System.currentTimeMillis()));
        analytics.enqueue(data);
    }

    @Override
    public final void onBackground() {
        JsonObject json = new JsonObject();
        session.SessionEvent sessionEvent = session.SessionEvent.APP_BACKGROUND;
        json.addProperty("event", sessionEvent.toString());
        com.vungle.warren.model.SessionData data = new com.vungle.warren.model.SessionData();
        data.type = sessionEvent;
        data.json = json;
        json.addProperty(events.SessionAttribute.key(2), Long.valueOf(System.currentTimeMillis()));
        analytics.enqueue(data);
        lastBackgroundTime = System.currentTimeMillis();
    }
}
