package collections

import java.util.Arrays

/**
 * Every empty result is this one instance.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Copies the elements into a new array, trusting the iterator over size when the two disagree.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    // The size can be nonzero while the iterator yields nothing, as when the collection changes
    // concurrently.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    // Sized from the reported size; the loop grows or trims it to the count actually read.
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        // i counts elements read so far; the latest goes to slot i - 1.
        i++
        result[i - 1] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // More elements than size reported: grow by about half, e.g. 10 -> (31 ushr 1) = 15.
            val length = (i * 3 + 1) ushr 1
            // If growth overflows, jump to 2147483645; at or beyond that, throw OutOfMemoryError.
            result = Arrays.copyOf(result, if (length > i) length else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
        } else if (!iterator.hasNext()) {
            // Fewer elements than size reported: trim to the count actually read.
            return Arrays.copyOf(result, i)
        }
    }
}

/**
 * Same JVM name as the one-argument toArray; the signatures differ, so Java callers see two
 * overloads.
 */
@JvmName(name = "toArray")
fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    // A reported size of 0 returns at once without iterating, even if the iterator would yield
    // elements.
    return when (size) {
        0 -> {
            // An empty collection only nulls array[0], if array has room.
            if (array.isNotEmpty()) array[0] = null
            array
        }
        else -> {
            val iterator = collection.iterator()
            // Reported size nonzero but nothing to read: treated like the empty case.
            if (!iterator.hasNext()) return array.let{
                if (it.isNotEmpty()) it[0] = null
                it
            }
            var i = 0
            // array is reused when large enough; otherwise a new array of its component type is
            // made.
            var result = (if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)) as Array<Any?>
            while (true) {
                i++
                result[i - 1] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val length = (i * 3 + 1) ushr 1;
                    result = Arrays.copyOf(result, if (length > i) length else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // array is longer than the count: the null after the last element marks the
                        // end, and later slots are left as they were.
                        array[i] = null // null-terminate
                    } else {
                        // A new array is trimmed so its length is exactly the count read.
                        result = Arrays.copyOf(result, i)
                    }
                    break
                }
            }
            result
        }
    }
}
