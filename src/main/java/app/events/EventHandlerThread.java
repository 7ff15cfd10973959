/*
 * HandlerThread carrying a Handler that callers assign; EventSendCallback posts its work through
 * that field.
 */
package app.events;

import android.os.Handler;
import android.os.HandlerThread;

public final class EventHandlerThread extends HandlerThread {

    public Handler handler;

    public EventHandlerThread(String name) {
        super(name);
    }
}
