/* Stand-in for the Vungle SDK's JSON helper, which can't be had here. */
package common;

import com.google.gson.JsonObject;

public class JsonUtil {
    public static boolean hasKey(String key, JsonObject json) {
        return json != null && json.has(key) && !json.get(key).isJsonNull();
    }
}
