/* Stand-in for Firebase Remote Config's inlined fetch continuation, which can't be had here: runs the local fetch after the cached fetch task. */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import config.ConfigContainer;
import config.FetchHandler;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final FetchHandler handler;
    public final long minimumIntervalSeconds;

    // The headers are sent to the server by the real SDK; the local source has no use for them.
    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, HashMap<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedTask) {
        return handler.fetch(cachedTask, minimumIntervalSeconds);
    }
}
