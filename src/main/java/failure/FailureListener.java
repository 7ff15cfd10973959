package failure;

/** Told of a failure. */
public interface FailureListener {
    /**
     * Takes the Throwable itself, so its stack trace stays available.
     */
    void onFailure(Throwable error);
}
