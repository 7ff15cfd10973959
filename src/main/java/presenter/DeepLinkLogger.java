package presenter;

/** Logs deep-link events. */
public interface DeepLinkLogger {
    /**
     * The value is untyped; each implementation decides how to log it.
     */
    void logEvent(String event, Object value);
}
