package sender;

/** Told when a report was sent. */
public interface SendCallback {
    /**
     * Success only; this interface has no failure callback.
     */
    void onSendSuccess(SendResult result);
}
