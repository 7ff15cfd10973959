/*
 * Keeps a feedback dialog's confirm button in step with its text field; of the three callbacks,
 * only afterTextChanged acts, once after each edit.
 */
package text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.video.videodownloader_appdl_lite.ui.dialog.FeedbackDialog;

/** Feedback text watcher (variant 1): confirm is enabled only while some text is typed. */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackDialog dialog;
    public final int variant;

    public FeedbackTextWatcher(FeedbackDialog dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((View) dialog.binding.confirmButton).setEnabled(s.toString().trim().length() > 0);
    }
}
