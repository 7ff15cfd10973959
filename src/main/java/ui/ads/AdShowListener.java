package ui.ads;

/** Told when a full-screen ad could not be shown. */
public interface AdShowListener {
    /**
     * Only failure is reported; nothing signals a successful show.
     */
    void onAdShowFailed();
}
