/* Stand-in for the ironSource SDK's event (obfuscated d_2), which can't be had here: its id, time and extra JSON. */
package com.ironsource.mediationsdk.events;

public final class d_2 {

    private final int eventId;
    private final long timestamp;
    private final String extra;

    public d_2(int eventId, long timestamp, String extra) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public int a() {
        return eventId;
    }

    public long b() {
        return timestamp;
    }

    public String c() {
        return extra;
    }
}
