/* Stand-in for Firebase Remote Config (FirebaseRemoteConfig), which can't be had here: defaults, local fetch and activate; values are the active ones, else the defaults. */
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.video.videodownloader_appdl_lite.App;

import java.util.Locale;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public final class RemoteConfig {
    private static RemoteConfig instance;

    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final FetchHandler fetchHandler;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();

    private RemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new FetchHandler(context);
    }

    // One instance per application (a new application, as in each test, gets a new one).
    public static synchronized RemoteConfig getInstance() {
        if (instance == null || instance.context != App.context) {
            instance = new RemoteConfig(App.context);
        }
        return instance;
    }

    // Makes the last fetched configs active; false when there is nothing newer to activate.
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.peek();
        ConfigContainer active = activatedCache.peek();
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && value.trim().toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    private String value(String key) {
        ConfigContainer active = activatedCache.peek();
        String value = active == null ? null : active.value(key);
        if (value == null) {
            ConfigContainer defaults = defaultsCache.peek();
            value = defaults == null ? null : defaults.value(key);
        }
        return value;
    }
}
