package app.fragment;

/** The home fragment behind the "link not supported" dialog. */
public final class DialogCallback {
    public final HomeFragment fragment;

    public DialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
