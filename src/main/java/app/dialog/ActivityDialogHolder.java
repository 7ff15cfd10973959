package app.dialog;

import app.ui.misc.MiscHelper;

/**
 * Keeps the MiscHelper reference.
 */
public final class ActivityDialogHolder {

    public final MiscHelper holder;

    public ActivityDialogHolder(MiscHelper holder) {
        this.holder = holder;
    }
}
