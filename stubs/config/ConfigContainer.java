/* Stand-in for Firebase Remote Config's ConfigContainer, which can't be had here: one set of key/value configs and when it was made. */
package config;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }

    // The value stored under key, or null when this container does not hold the key.
    String value(String key) {
        return configs.has(key) ? configs.optString(key) : null;
    }
}
