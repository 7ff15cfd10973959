package app.cache;

/** A value in SizedLruCache with the size it was counted at. */
public final class CacheEntry {
    public final Object value;
    /**
     * The size is fixed at creation, whatever the value reports later.
     */
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
