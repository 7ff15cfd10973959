/*
 * Moves the outcome of an event send onto the handler thread of eventManager.B, by posting an
 * EventSendTask that carries the events and the success flag.
 */
package app.events;

import com.ironsource.b.c_2;
import com.ironsource.mediationsdk.events.b_2;
import com.ironsource.mediationsdk.events.d_2;

import java.util.ArrayList;

public final class EventSendCallback implements c_2 {

    public final b_2 eventManager;

    public EventSendCallback(b_2 eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final synchronized void a(ArrayList<d_2> events, boolean success) {
        EventHandlerThread handlerThread = eventManager.B;
        EventSendTask task = new EventSendTask();
        task.callback = this;
        task.success = success;
        task.events = events;
        // The handler field of eventManager.B must be set before this is called, or posting fails
        // with a NullPointerException.
        handlerThread.handler.post(task);
    }
}
