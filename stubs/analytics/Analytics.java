/* Stand-in for the app's Firebase Analytics event logging (c6 / app.common / analytics.Analytics), which can't be had here: events are kept in memory, in Analytics.events. */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.VideoItem;

public final class Analytics {
    public record Event(String name, Map<String, String> params) {
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static final Pattern HOST = Pattern.compile("^(?:[a-z][a-z0-9+.-]*://)?(?:[^@/]*@)?([^/:?#\\s]+)",
            Pattern.CASE_INSENSITIVE);

    private Analytics() {
    }

    // Logs event name with up to two parameters; a parameter with an empty key is left out.
    public static void logEvent(String name, String key1, String value1, String key2, String value2) {
        Map<String, String> params = new LinkedHashMap<>();
        if (key1 != null && !key1.isEmpty()) {
            params.put(key1, value1);
        }
        if (key2 != null && !key2.isEmpty()) {
            params.put(key2, value2);
        }
        events.add(new Event(name, params));
    }

    // The site of a link: the host's name below its top-level domain ("https://www.tiktok.com/.." -> "tiktok").
    public static String getServiceId(String link) {
        Matcher m = HOST.matcher(link == null ? "" : link.trim());
        if (!m.find()) {
            return "";
        }
        String[] labels = m.group(1).toLowerCase(Locale.ROOT).split("\\.");
        return labels.length < 2 ? labels[0] : labels[labels.length - 2];
    }

    // The kind of a file item: 0 video, 1 audio, 2 image.
    public static String getFileType(VideoItem item) {
        switch (item.mediaType) {
            case 0:
                return "video";
            case 1:
                return "audio";
            case 2:
                return "image";
            default:
                return "unknown";
        }
    }
}
