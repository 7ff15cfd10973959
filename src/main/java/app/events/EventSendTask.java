/*
 * Runs on the handler thread after a send attempt. On success it recomputes the counter i; on
 * failure it hands the events back through f. Either way, the events list is cleared afterwards.
 */
package app.events;

import com.ironsource.mediationsdk.events.b_2;
import com.ironsource.mediationsdk.events.d_2;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;

public final class EventSendTask implements Runnable {

    public boolean success;
    public ArrayList events;
    public EventSendCallback callback;

    @Override
    public final void run() {
        ArrayList finalEvents = events;
        EventSendCallback finalCallback = callback;
        try {
            if (success) {
                b_2 eventManager = finalCallback.eventManager;
                ArrayList<d_2> storedEvents = eventManager.e.a(eventManager.z);
                // i becomes the size of the list returned by e.a(z) plus the size of h; for
                // example, sizes 3 and 2 give 5.
                finalCallback.eventManager.i = storedEvents.size() + finalCallback.eventManager.h.size();
            } else {
                IronLog.INTERNAL.error("Failed to send events. Saving them back to storage.");
                finalCallback.eventManager.f(finalEvents);
            }
        } catch (Exception e) {
            // Errors from either branch are swallowed here, so the clearing below still runs.
            b_2 eventManager = finalCallback.eventManager;
        }
        if (finalEvents != null) {
            try {
                // The same list passed to f is emptied after f returns, so the caller's list ends
                // up empty.
                finalEvents.clear();
            } catch (Exception e) {
                IronLog.INTERNAL.error("clearData exception: " + e.getMessage());
            }
        }
    }
}
