/*
 * Feedback dialog. initArg keeps the ActivityRef from the first argument as host. initBinding
 * inflates the feedback layout and records four required children in a FeedbackBinding. initUi
 * attaches a text watcher to the comment field and click handlers to the close icon and the
 * confirm button. FeedbackClickListener later reads host and binding.commentInput to send the
 * comment, so both must be set before a tap.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBindings;

import binding.FeedbackBinding;
import callbacks.ActivityRef;
import text.FeedbackTextWatcher;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

public final class FeedbackDialog extends BaseDialog {
    /**
     * Null until initArg runs. While it is null, a confirm tap closes the dialog without sending.
     */
    public ActivityRef host;
    public FeedbackBinding binding;

    public FeedbackDialog(Context context, Object[] args) {
        super(context, args);
    }

    @Override
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_feedback_app, null, false);
        // Tracks the id of the child view being looked up, for the error message
        int id = R.id.et_comment_rate;
        // Lookups run in layout order; id always holds the id being checked so the exception names
        // the missing view.
        AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_comment_rate);
        if (commentInput != null) {
            id = R.id.ivClose;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (closeIcon != null) {
                id = R.id.report_rate_block;
                LinearLayout reportRateBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.report_rate_block);
                if (reportRateBlock != null) {
                    id = R.id.tv_confirm;
                    TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                    if (confirmButton != null) {
                        // The root must be a RelativeLayout, otherwise the cast throws
                        // ClassCastException before the binding is built.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FeedbackBinding(root, commentInput, closeIcon, reportRateBlock, confirmButton, 6);
                        switch (6) {
                            default:
                                return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a missing tv_confirm leaves id at
        // R.id.tv_confirm, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initArg(Context context, Object... args) {
        // Reads args[0] without a length check, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        host = (ActivityRef) args[0];
    }

    @Override
    public void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((AppCompatEditText) binding.commentInput).addTextChangedListener(new FeedbackTextWatcher(this, 1));
        ((ImageView) binding.closeIcon).setOnClickListener(new FeedbackClickListener(this, 0));
        ((TextView) binding.confirmButton).setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
