package androidx.emoji2.text;

/**
 * The app's remote-config settings (R8 put them in emoji2's package): a the fetch timeout and b
 * the minimum fetch interval, both in seconds.
 */
public final class x_2 {
    public long a;
    public long b;
}
