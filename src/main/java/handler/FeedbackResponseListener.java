/*
 * Serves as both the Volley listener and the error listener of the feedback request. Both
 * callbacks lead into onResult, which picks the log level from the selector.
 */
package handler;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The feedback request's listeners: 14 logs the answer, 15 the error. */
public final class FeedbackResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int selector;

    public FeedbackResponseListener(int selector) {
        this.selector = selector;
    }

    @Override
    public void onResponse(String response) {
        onResult(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onResult(error);
    }

    public void onResult(Object result) {
        // Selector 14 logs a debug success line. Any other value, including 15, logs an error
        // line, whichever callback fired.
        if (selector == 14) {
            Log.d("FEEDBACK", "sent: " + result);
        } else {
            Log.e("FEEDBACK", "not sent: " + result);
        }
    }
}
