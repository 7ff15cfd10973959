package events;

import android.os.Bundle;

/** Takes analytics events. */
public interface EventListener {
    /**
     * All event data comes in the one Bundle; there is no separate name argument.
     */
    void logAnalyticsEvent(Bundle data);
}
