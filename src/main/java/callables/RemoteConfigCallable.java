/*
 * When called, writes the fetch timeout and the minimum fetch interval, both in seconds, into the
 * fetch handler's metadata preferences.
 */
package callables;

import androidx.emoji2.text.RemoteConfigSettings;

import java.util.concurrent.Callable;

import config.RemoteConfig;

/** Selector 1: stores the remote-config settings (fetch timeout, minimum fetch interval) in its metadata. */
public final class RemoteConfigCallable implements Callable<Void> {
    public final int selector;
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public RemoteConfigCallable(int selector, RemoteConfig config, RemoteConfigSettings settings) {
        this.selector = selector;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // commit writes synchronously before call returns, so anyone waiting on this Callable sees
        // both values stored under these keys.
        config.fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
