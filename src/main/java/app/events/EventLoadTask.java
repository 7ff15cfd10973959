/*
 * Runnable that calls the static b_2.i with its eventManager field, which must be assigned before
 * the task runs.
 */
package app.events;

import com.ironsource.mediationsdk.events.b_2;

public final class EventLoadTask implements Runnable {

    public b_2 eventManager;

    @Override
    public final void run() {
        b_2.i(eventManager);
    }
}
