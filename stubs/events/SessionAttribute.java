/* Stand-in for the Vungle SDK's session attribute names, which can't be had here: JSON key of each attribute index the code uses. */
package events;

public class SessionAttribute {
    private static final String[] KEYS = {null, "placement_id", "timestamp", null, "request_id", null, "demand_source", null, "cache_key"};

    public static String key(int index) {
        return KEYS[index];
    }
}
