/* Stand-in for Firebase Remote Config's ConfigCacheClient, which can't be had here: holds one container in memory. */
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    /**
     * Unlike Firebase's client, which also keeps a copy on disk, this container is lost when the
     * process ends.
     */
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    synchronized ConfigContainer peek() {
        return container;
    }
}
