package app.fragment;

/** The home fragment behind the "link not supported" dialog. */
public final class UnsupportedLinkDialogCallback {
    /**
     * This is final, so the callback stays tied to the fragment it was made with.
     */
    public final HomeFragment fragment;

    public UnsupportedLinkDialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
