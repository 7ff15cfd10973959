/* Stand-in for the ironSource SDK's reloading ad unit (obfuscated b_2), which can't be had here: counts its loads. */
package com.ironsource.mediationsdk.adunit.c;

import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {

    public final Loader b = new Loader();

    public static final class Loader {

        public final AtomicInteger loads = new AtomicInteger();

        /** Loads the unit's ad again. */
        public void d() {
            loads.incrementAndGet();
        }
    }
}
