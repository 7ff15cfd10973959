package deeplink;

/** Told of a failure. */
public interface FailureCallback {
    void onFailure(Throwable error);
}
