/*
 * Stand-in for the ironSource SDK's ad unit manager (obfuscated e_2), which can't be had here: it
 * knows its network instances, keeps the auction's outcome and records the events it reports.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 {

    public final Events t = new Events();
    public final Data p;
    public Map waterfall;
    public List networks;
    public String auctionIds;

    public e_2(String adUnit, Map<String, NetworkSettings> instances) {
        p = new Data(adUnit, instances);
    }

    /** Goes on loading with the auction's outcome. */
    public void i(Map results, List networks, String ids) {
        this.waterfall = results;
        this.networks = networks;
        this.auctionIds = ids;
    }

    public HashMap d(Object adapter, NetworkSettings settings) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("provider", adapter);
        data.put("instance", settings.instance);
        return data;
    }

    /** A log line about the unit. */
    public String b(String message) {
        return p.a + (message == null ? "" : ": " + message);
    }

    /** Reports the unit's state. */
    public void a() {
        t.d.sent.add("report " + b(waterfall == null ? "no auction" : waterfall.size() + " bids"));
    }

    public static final class Data {

        public final String a;
        private final Map<String, NetworkSettings> instances;

        Data(String adUnit, Map<String, NetworkSettings> instances) {
            this.a = adUnit;
            this.instances = instances;
        }

        public NetworkSettings a(String instanceName) {
            return instances.get(instanceName);
        }
    }

    public static final class Events {

        public final Reporter d = new Reporter();
    }

    /** Records the reported events in order. */
    public static final class Reporter {

        public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

        public void a(String error) {
            sent.add("auction failed " + error);
        }

        public void a(long elapsed) {
            sent.add("auction done " + elapsed);
        }

        public void a(HashMap data, long latency) {
            sent.add("bid " + data.get("instance") + " " + latency);
        }

        public void a(HashMap data, long latency, String error) {
            sent.add("no bid " + data.get("instance") + " " + latency + " " + error);
        }

        public void b(HashMap data, long elapsed) {
            sent.add("late " + data.get("instance") + " " + elapsed);
        }
    }
}
