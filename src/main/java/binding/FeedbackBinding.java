/*
 * Groups the feedback dialog's root with its comment input, close icon, rating block and confirm
 * button, all supplied by the caller.
 */
package binding;

import android.view.View;

/** View binding of dialog_feedback_app. */
public final class FeedbackBinding {
    public final View root;
    public final Object commentInput;
    public final Object closeIcon;
    public final Object reportRateBlock;
    public final Object confirmButton;

    /**
     * Values are stored as given without checks, and selector is not kept.
     */
    public FeedbackBinding(View root, Object commentInput, Object closeIcon, Object reportRateBlock, Object confirmButton, int selector) {
        this.root = root;
        this.commentInput = commentInput;
        this.closeIcon = closeIcon;
        this.reportRateBlock = reportRateBlock;
        this.confirmButton = confirmButton;
    }
}
