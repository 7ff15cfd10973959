package cache;

/** Shared scratch buffer. */
public class CacheKeys {
    /**
     * Fixed at 32 chars; every caller writes into this same static array.
     */
    public static final char[] buffer = new char[32];
}
