/* Stand-in for Firebase Remote Config's ConfigMetadataClient, which can't be had here: the settings (fetch timeout, minimum fetch interval) in SharedPreferences. */
package config;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences prefs;

    ConfigMetadata(Context context) {
        prefs = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
