/* Stand-in for the ironSource SDK's adapter repository (obfuscated c_2), which can't be had here: one adapter name per network and ad unit. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.HashMap;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private final HashMap<String, Object> adapters = new HashMap<>();

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized Object a(NetworkSettings settings, String adUnit) {
        return adapters.computeIfAbsent(settings.provider + "/" + adUnit, key -> key);
    }
}
