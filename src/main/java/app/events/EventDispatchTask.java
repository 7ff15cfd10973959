/*
 * Runnable that calls the static b_2.d with its eventManager field, which must be assigned before
 * the task runs.
 */
package app.events;

import com.ironsource.mediationsdk.events.b_2;

public final class EventDispatchTask implements Runnable {

    public b_2 eventManager;

    @Override
    public final void run() {
        b_2.d(eventManager);
    }
}
