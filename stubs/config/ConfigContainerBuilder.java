/* Stand-in for Firebase Remote Config's ConfigContainer.Builder, which can't be had here: copies the configs set on it into a container. */
package config;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTime = System.currentTimeMillis();

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()), fetchTime);
    }
}
