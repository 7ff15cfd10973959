package androidx.emoji2.text;

/**
 * The app's remote-config settings (R8 put them in emoji2's package): the fetch timeout and the
 * minimum fetch interval, both in seconds.
 */
public final class RemoteConfigSettings {
    public long fetchTimeoutInSeconds;
    /**
     * Both values are seconds, not milliseconds; 3600 means one hour.
     */
    public long minimumFetchIntervalInSeconds;
}
