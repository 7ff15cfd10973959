/* Stand-in for the Vungle SDK's cookie record (model.i_2), which can't be had here: a named set of string values. */
package com.vungle.warren.model;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final String name;
    public final Map<String, String> values = new HashMap<>();

    public i_2(String name) {
        this.name = name;
    }

    public void d(String value, String key) {
        values.put(key, value);
    }
}
