package deeplink;

/** Told of deep-link events (2 = success). */
public interface DeepLinkListener {
    /**
     * Receives a bare int code; 2 is the success value.
     */
    void onDeepLinkEvent(int event);
}
