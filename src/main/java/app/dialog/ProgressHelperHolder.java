package app.dialog;

import app.ui.misc.MiscHelper;

/**
 * Keeps the MiscHelper that updates and closes the download progress dialog; the dialog's data.
 */
public final class ProgressHelperHolder {

    /**
     * This is final, so one holder always refers to the same helper.
     */
    public final MiscHelper progressHelper;

    public ProgressHelperHolder(MiscHelper progressHelper) {
        this.progressHelper = progressHelper;
    }
}
