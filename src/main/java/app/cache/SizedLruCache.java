/*
 * Keeps values in an access-ordered map and bounds the total weight of its entries. Each entry is
 * weighed by getItemSize, which returns 1 by default, making maxSize an entry count. put adds the
 * new weight and subtracts any replaced one. trimToSize then drops least recently used entries
 * until the total fits, calling onItemEvicted for each value it pushes out. Every public operation
 * is synchronized on the cache.
 */
package app.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedLruCache {
    // Access-ordered map, so iteration starts at the least recently used entry
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long size;

    public SizedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * A hit counts as an access, moving the key to the most recently used end.
     */
    public final synchronized Object get(Object key) {
        CacheEntry cacheEntry;
        cacheEntry = (CacheEntry) this.entries.get(key);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public final synchronized void trimToSize(long limit) {
        while (this.size > limit) {
            Iterator it = this.entries.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            // A key put with a null value holds no entry and weighs nothing: it just leaves.
            if (cacheEntry == null) {
                it.remove();
                continue;
            }
            this.size -= cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            onItemEvicted(key, cacheEntry.value);
        }
    }

    public void onItemEvicted(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        CacheEntry previous;
        CacheEntry cacheEntry;
        int itemSize = getItemSize(value);
        long itemSizeLong = itemSize;
        // An item at least as heavy as the whole cache is reported as evicted and not stored, and
        // any entry already under the key stays. With default weights and maxSize 1, every put
        // lands here, since 1 >= 1.
        if (itemSizeLong >= this.maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        if (value != null) {
            this.size += itemSizeLong;
        }
        if (value == null) {
            cacheEntry = null;
        } else {
            cacheEntry = new CacheEntry(value, itemSize);
        }
        previous = (CacheEntry) this.entries.put(key, cacheEntry);
        if (previous != null) {
            this.size -= previous.size;
            // Re-putting an equal value replaces the entry silently; only a different old value is
            // reported as evicted.
            if (!previous.value.equals(value)) {
                onItemEvicted(key, previous.value);
            }
        }
        trimToSize(this.maxSize);
        return previous != null ? previous.value : null;
    }

    public int getItemSize(Object value) {
        return 1;
    }
}
