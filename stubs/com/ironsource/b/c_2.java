/* Stand-in for the ironSource SDK's send-result callback type (obfuscated c_2), which can't be had here. */
package com.ironsource.b;

import com.ironsource.mediationsdk.events.d_2;

import java.util.ArrayList;

public interface c_2 {

    void a(ArrayList<d_2> events, boolean success);
}
