package network;

import retry.RetryPolicy;

/** A request of the app's queue (log.AppLog): sent on the queue's thread, answered on the main one. */
public abstract class Request {
    public RetryPolicy retryPolicy = new RetryPolicy(2500, 1);
    public final Listener listener;
    public final Listener errorListener;

    protected Request(Listener listener, Listener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract String getUrl();

    /** The form body, posted as application/x-www-form-urlencoded. */
    public abstract String getBody();

    /** Told the answer's text, or the error. */
    public interface Listener {
        void onResult(Object result);
    }
}
