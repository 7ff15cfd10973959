/* Stand-in for the Vungle SDK's cookie record with id incentivizedTextSetByPub, which can't be had here. */
package com.vungle.warren.model;

import java.util.HashMap;
import java.util.Map;

public class IncentivizedText {
    public final String id;
    public final Map<String, String> values = new HashMap<>();

    public IncentivizedText(String id) {
        this.id = id;
    }

    public void putValue(String value, String key) {
        values.put(key, value);
    }
}
