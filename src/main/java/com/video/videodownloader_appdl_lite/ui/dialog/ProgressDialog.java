/*
 * Progress dialog with a fixed layout. initBinding confirms that four required children are
 * present before returning the root. The empty cancel() keeps the dialog on screen until dismiss()
 * is called.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

/**
 * Progress dialog shown over MainActivity (the DialogManager keeps it); it takes no arguments and
 * holds no binding.
 */
public final class ProgressDialog extends BaseDialog {

    public ProgressDialog(MainActivity activity) {
        super(activity);
    }

    @Override
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_progressbar, null, false);
        // Tracks the id of the child view being looked up, for the error message
        int id = R.id.ivClose;
        // Each view found is discarded. A missing one leaves its id in id for the exception below.
        if (ViewBindings.findChildViewById(view, R.id.ivClose) != null) {
            id = R.id.progressBar;
            if (ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                id = R.id.tv_message;
                if (ViewBindings.findChildViewById(view, R.id.tv_message) != null) {
                    id = R.id.tv_title_message;
                    if (ViewBindings.findChildViewById(view, R.id.tv_title_message) != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        switch (7) {
                            default:
                                return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initArg(Context context, Object... args) {}

    /**
     * Back presses and touches outside the dialog go through cancel(), so this empty override
     * keeps the dialog open. Only dismiss() removes it.
     */
    @Override
    public void cancel() {}

    @Override
    public void initUi(View view) {
        // A transparent window background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
