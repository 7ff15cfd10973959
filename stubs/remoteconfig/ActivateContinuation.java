/* Stand-in for Firebase Remote Config's inlined activate step, which can't be had here: activates the fetched configs after a fetch. */
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import config.RemoteConfig;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfig config;

    public ActivateContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        return config.activate();
    }
}
