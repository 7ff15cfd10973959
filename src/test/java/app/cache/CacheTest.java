/*
 * Unit tests of SizedLruCache, a size-budgeted cache that evicts the least recently used entries,
 * and of LimitedInputStream, which reads no further than the marked limit after mark until reset
 * is called.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CacheTest {

    @Test
    public void cacheKeepsItsBudgetByEvictingTheLeastRecentlyUsed() {
        final List<Object> evicted = new ArrayList<>();
        SizedLruCache cache = new SizedLruCache(10) {
            @Override
            public int getItemSize(Object value) {
                return value == null ? 0 : ((String) value).length();
            }

            @Override
            public void onItemEvicted(Object key, Object value) {
                evicted.add(key);
            }
        };
        cache.put("none", null);
        cache.put("a", "aaaa");
        cache.put("b", "bbbb");
        cache.get("a");
        // Before this put the sized entries are 4 and 4; adding 3 makes 11, over the budget of 10.
        // b is the oldest of these because a was read after b went in.
        cache.put("c", "ccc");

        assertEquals(List.of("b"), evicted);
        assertNull(cache.get("b"));
        assertNull(cache.get("none"));
        assertEquals("aaaa", cache.get("a"));
        assertEquals("ccc", cache.get("c"));
        assertEquals(7, cache.size);
    }

    @Test
    public void afterMarkAtMostTheMarkedBytesAreReadSoResetStaysValid() throws Exception {
        LimitedInputStream in = new LimitedInputStream(
                new BufferedInputStream(new ByteArrayInputStream("0123456789".getBytes()), 4));
        byte[] buffer = new byte[10];
        in.mark(4);
        // Ten bytes are asked for, but mark(4) caps the read at four, and the read and skip that
        // follow get nothing.
        assertEquals(4, in.read(buffer, 0, 10));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(3));
        in.reset();
        assertEquals('0', in.read());
        // After reset the cap is gone: the remaining nine bytes, 1 through 9, come back in one
        // read.
        assertEquals(9, in.read(buffer, 0, 10));
    }
}
