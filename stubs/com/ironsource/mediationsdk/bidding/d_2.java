/* Stand-in for the ironSource SDK's bidder (obfuscated d_2), which can't be had here: its result listener type. */
package com.ironsource.mediationsdk.bidding;

import java.util.List;

public final class d_2 {

    public interface a_2 {

        void a(String error);

        void a(List<com.ironsource.d.b_2> results, long elapsedTime, List<String> instanceNames);
    }
}
