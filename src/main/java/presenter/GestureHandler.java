package presenter;

import android.view.MotionEvent;

/** An ad presenter taking touches and events. */
public interface GestureHandler {
    /**
     * logEvent has the same signature as DeepLinkLogger's.
     */
    void handleTouch(MotionEvent event);
    
    void logEvent(String event, Object value);
}
