/* Stand-in for Firebase Remote Config's ConfigFetchHandler, which can't be had here: there is no server, so a fetch reads the optional local JSON file files/remote_config.json. */
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public final class FetchHandler {
    // 12 hours, in seconds.
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public static final String LOCAL_SOURCE = "remote_config.json";

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    public final Executor executor = DirectExecutor.INSTANCE;
    private final Context context;

    FetchHandler(Context context) {
        this.context = context;
        metadata = new ConfigMetadata(context);
    }

    /**
     * Keeps the last fetched container while it is younger than the minimum interval; otherwise
     * reads the local source (no file: no remote values) and stores it as the fetched container.
     */
    public Task<ConfigContainer> fetch(Task<ConfigContainer> cachedTask, long minimumIntervalSeconds) {
        ConfigContainer cached = cachedTask.isSuccessful() ? cachedTask.getResult() : null;
        long now = System.currentTimeMillis();
        if (cached != null && now - cached.fetchTime < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        try {
            File file = new File(context.getFilesDir(), LOCAL_SOURCE);
            ConfigContainerBuilder builder = ConfigContainer.newBuilder();
            builder.fetchTime = now;
            if (file.exists()) {
                builder.configs = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            return fetchedCache.put(builder.build());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
