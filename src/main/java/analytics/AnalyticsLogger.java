package analytics;

import android.os.Bundle;

/** Logs an analytics event of an origin. */
public interface AnalyticsLogger {
    /**
     * The origin names who logs the event, apart from its name, and params holds the event's
     * values.
     */
    void logEvent(String origin, String name, Bundle params);
}
