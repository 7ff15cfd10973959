package handler;

import android.util.Log;

import network.Request;

/** The feedback request's listeners: 14 logs the answer, 15 the error. */
public final class Factory implements Request.Listener {
    public final int selector;

    public Factory(int selector) {
        this.selector = selector;
    }

    @Override
    public void onResult(Object result) {
        if (selector == 14) {
            Log.d("FEEDBACK", "sent: " + result);
        } else {
            Log.e("FEEDBACK", "not sent: " + result);
        }
    }
}
