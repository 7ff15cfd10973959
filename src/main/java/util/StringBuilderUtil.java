package util;

import java.util.UUID;

/** Ids for downloadable items. */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String createId() {
        return UUID.randomUUID().toString();
    }
}
