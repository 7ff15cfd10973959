package retry;

/** How long one attempt of a request may take and how often it is retried. */
public final class RetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
