/* Stand-in for the ironSource SDK's IronSourceUtils, which can't be had here: only the time stamp. */
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
