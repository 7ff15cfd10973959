/*
 * Tests ClassPair as a map key: a pair from of() matches one built with the ClassMarker marker, a
 * different marker or type is a different key, and toString shows the marker as an annotation
 * prefix only when it is not ClassMarker.
 */
package core.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ClassPairTest {

    @Test
    public void pairsAreEqualKeysOnlyWhenMarkerAndTypeBothMatch() {
        Map<ClassPair, String> map = new HashMap<>();
        map.put(ClassPair.of(String.class), "plain");
        map.put(new ClassPair(Deprecated.class, String.class), "marked");

        // Looking up with an explicit ClassMarker pair finds the entry stored under of(String), so
        // the two forms are equal keys.
        assertEquals("plain", map.get(new ClassPair(ClassMarker.class, String.class)));
        assertEquals("marked", map.get(new ClassPair(Deprecated.class, String.class)));
        assertNull(map.get(ClassPair.of(Integer.class)));
        assertEquals("java.lang.String", ClassPair.of(String.class).toString());
        assertEquals("@java.lang.Deprecated java.lang.String", new ClassPair(Deprecated.class, String.class).toString());
    }
}
