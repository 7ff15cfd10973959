/*
 * Each call returns a new random UUID in its 36-character text form.
 */
package util;

import java.util.UUID;

/** Ids for downloadable items. */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String createId() {
        return UUID.randomUUID().toString();
    }
}
