/*
 * Exercises four separate uses of MiscHelper, each built through a different constructor: a byte
 * reader over a stream, a pool that takes items back, a builder of a component graph from a module
 * config, and a JSON writer driven by a serializer config. Each test builds its own helper, so the
 * tests share no state.
 */
package app.ui.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.junit.Test;

import component.ComponentGraph;
import config.ModuleConfig;
import json.SerializerConfig;
import module.ModuleService;
import pool.PoolItem;
import provider.Provider;

public class MiscHelperTest {
    // A stream whose skip never moves, as InputStream.skip may do before the end.
    static final class StallingStream extends ByteArrayInputStream {
        StallingStream(byte[] data) {
            super(data);
        }

        @Override
        public synchronized long skip(long n) {
            return 0;
        }
    }

    @Test
    public void readerSniffsAnImageHeaderAndStopsAtTheEnd() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        // The same checks run on a plain stream and on one whose skip never advances, so the
        // helper's skip must still move 6 bytes forward when the stream's own skip returns 0.
        for (ByteArrayInputStream stream : List.of(new ByteArrayInputStream(png), new StallingStream(png))) {
            MiscHelper reader = new MiscHelper(stream, 0);
            // The first two bytes are read big-endian: 0x89 then 'P' (0x50) give 0x8950.
            assertEquals(0x8950, reader.readUnsignedShort());
            assertEquals(6, reader.skip(6));
            byte[] chunk = new byte[8];
            // After 2 + 6 bytes, the last 8 of the 16 remain, so readFully fills the whole chunk
            // and leaves the stream at its end.
            assertEquals(8, reader.readFully(8, chunk));
            assertArrayEquals(new byte[]{0, 0, 0, 13, 'I', 'H', 'D', 'R'}, chunk);
            // Asking for 0 bytes returns 0 without throwing, even at the end.
            assertEquals(0, reader.readFully(0, chunk));
            // At the end, skip reports 0 bytes moved instead of throwing, while readByte and
            // readFully below throw EndOfStreamException.
            assertEquals(0, reader.skip(5));
            try {
                reader.readByte();
                fail();
            } catch (EndOfStreamException expected) {
            }
            try {
                reader.readFully(4, chunk);
                fail();
            } catch (EndOfStreamException expected) {
            }
        }
        MiscHelper shortStream = new MiscHelper(new ByteArrayInputStream(new byte[]{1, 2}), 0);
        // readFully throws only when nothing is left; with 2 of the 4 wanted bytes available, it
        // returns the 2 it got.
        assertEquals(2, shortStream.readFully(4, new byte[4]));
    }

    @Test
    public void returnedPoolItemIsClearedAndQueued() {
        MiscHelper pool = new MiscHelper(4);
        PoolItem item = new PoolItem();
        item.slot1 = new ByteArrayInputStream(new byte[0]);
        item.slot2 = new RuntimeException();
        // returnToPool nulls both slots before queueing, so a pooled item holds no stream or
        // exception; target is read as the queue the item lands in.
        pool.returnToPool(item);
        assertNull(item.slot1);
        assertNull(item.slot2);
        assertSame(item, ((Queue<?>) pool.target).poll());
    }

    @Test
    public void builtComponentProvidesOneServiceFromTheModule() {
        ModuleConfig config = new ModuleConfig();
        config.value = "value";
        // createComponent wires a graph whose fifth member is a Provider of the module's service.
        ComponentGraph graph = new MiscHelper(config, 0).createComponent();
        ModuleService service = (ModuleService) ((Provider) graph.fifth).get();
        // A second get yields the same instance, so each graph hands out one service.
        assertSame(service, ((Provider) graph.fifth).get());
        // The service's first part is an array of the config and its value; the next two parts are
        // the config itself.
        assertEquals(Arrays.asList(config, "value"), Arrays.asList((Object[]) service.parts[0]));
        assertSame(config, service.parts[1]);
        assertSame(config, service.parts[2]);
        try {
            // Without a config, the build fails at once with IllegalStateException naming the
            // missing type.
            new MiscHelper(null, 0).createComponent();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("config.ModuleConfig must be set", e.getMessage());
        }
    }

    @Test
    public void valuesAreWrittenAsJson() throws Exception {
        // A LinkedHashMap keeps insertion order, so the keys come out as name, n, list, and the
        // expected string can be exact.
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("name", "a \"b\"");
        value.put("n", 1);
        value.put("list", Arrays.asList(true, null));
        SerializerConfig config = new SerializerConfig();
        StringWriter out = new StringWriter();
        new MiscHelper(config, 0).serializeTo(new BufferedWriter(out), value);
        // Embedded quotes are escaped with a backslash; true and null inside a list are written
        // bare.
        assertEquals("{\"name\":\"a \\\"b\\\"\",\"n\":1,\"list\":[true,null]}", out.toString());
        // Too deep: what was written before the failure is kept.
        config.maxDepth = 1;
        // With maxDepth 1, the inner list is one level too deep, so only the outer bracket
        // appears.
        assertEquals("[", new MiscHelper(config, 0).serializeToString(List.of(List.of(1))));
        // A null value itself is written as the literal null.
        assertEquals("null", new MiscHelper(new SerializerConfig(), 0).serializeToString(null));
    }
}
