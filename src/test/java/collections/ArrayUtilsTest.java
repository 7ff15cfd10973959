/*
 * Checks that ArrayUtilsKt.toArray sizes its result by what a collection's iterator yields, not by
 * what size() claims, and how it fills an array it is given.
 */
package collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ArrayUtilsTest {

    /** A collection whose size() says claimed while its iterator yields the elements given. */
    private static AbstractCollection<String> claiming(final int claimed, final String... elements) {
        return new AbstractCollection<String>() {
            @Override
            public Iterator<String> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return claimed;
            }
        };
    }

    @Test
    public void copiesWhatTheIteratorYieldsIntoANewOrTheGivenArray() {
        List<String> list = Arrays.asList("a", "b", "c");
        assertArrayEquals(new Object[] {"a", "b", "c"}, ArrayUtilsKt.toArray(list));
        // size() says 1, but three elements come out and all three are kept; below, size() says 5
        // and the result still has one slot.
        assertArrayEquals(new Object[] {"a", "b", "c"}, ArrayUtilsKt.toArray(claiming(1, "a", "b", "c")));
        assertArrayEquals(new Object[] {"a"}, ArrayUtilsKt.toArray(claiming(5, "a")));

        String[] big = {"x", "x", "x", "x", "x"};
        assertSame(big, ArrayUtilsKt.toArray(list, big));
        // A big enough array is filled in place, the slot after the last element is set to null,
        // and the remaining slots keep their old values.
        assertArrayEquals(new String[] {"a", "b", "c", null, "x"}, big);
        Object[] grown = ArrayUtilsKt.toArray(list, new String[1]);
        // An array that is too small is replaced by a new one of the same runtime type, String[]
        // here.
        assertSame(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
    }
}
