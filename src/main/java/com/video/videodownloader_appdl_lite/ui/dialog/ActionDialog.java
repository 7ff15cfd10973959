/*
 * One dialog class serves three layouts, picked by the constructor overload: progress mode 0 with
 * a ProgressHelperHolder, remove-confirmation mode 1 with an ActionDialogCallback, and the
 * unsupported-link message as mode 2. initArg stores the first argument in data, initBinding
 * inflates the layout for the mode and stores its binding, and initUi wires that binding's buttons
 * to listeners. Each of these switches on mode, so binding and data hold a different type per mode
 * and every cast must match it. In mode 1, clickBt reads data back to run the confirmed removal.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.adprogressbarlib.AdCircleProgress;
import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.db.DbHelper;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

import app.fragment.ActionDialogCallback;
import app.fragment.UnsupportedLinkDialogCallback;
import app.fragment.DownloadsFragment;
import app.fragment.HomeFragment;
import binding.RemoveModelBinding;
import app.dialog.ProgressHelperHolder;
import model.VideoItem;
import app.ui.misc.MiscHelper;
import supportlinks.SupportLinksBinding;

public final class ActionDialog extends BaseDialog {

    public static final int MODE_PROGRESS = 0;
    /**
     * Set only by the constructors to 0, 1 or 2. Every switch below treats any value other than 0
     * and 1 like 2.
     */
    public final int mode;
    /**
     * Holds a ProgressOrPolicyDialogBinding, RemoveModelBinding or SupportLinksBinding depending
     * on mode, and stays null until initBinding succeeds.
     */
    public Object binding;
    /**
     * Holds the ProgressHelperHolder, the DialogListener or the UnsupportedLinkDialogCallback
     * stored by initArg. In mode 2 it stays null when no argument was passed.
     */
    public Object data;

    /**
     * Unsupported-link message, mode 2.
     */
    public ActionDialog(FragmentActivity context, UnsupportedLinkDialogCallback callback) {
        super(context, callback);
        this.mode = 2;
    }

    /**
     * Progress mode 0, the only overload that takes a MainActivity.
     */
    public ActionDialog(MainActivity activity, ProgressHelperHolder holder) {
        super(activity, holder);
        this.mode = MODE_PROGRESS;
    }

    /**
     * Remove-confirmation mode 1. The callback carries the action kind, the item and the target
     * that clickBt uses.
     */
    public ActionDialog(FragmentActivity context, ActionDialogCallback callback) {
        super(context, callback);
        this.mode = 1;
    }

    @Override
    public void cancel() {
        switch (mode) {
            case MODE_PROGRESS:
                break;
            default:
                super.cancel();
                break;
        }
    }

    /**
     * Close and cancel ids go straight to dismiss. tv_ok first runs the removal described by the
     * callback and then dismisses. Any other id returns and leaves the dialog open.
     */
    public void clickBt(View view) {
        int id = view.getId();
        if (id != R.id.iv_close && id != R.id.tv_cancel) {
            if (id != R.id.tv_ok) {
                return;
            }
            // When data is null, the OK tap skips the removal and only dismisses. A non-null
            // listener must be an ActionDialogCallback, or the cast below throws
            // ClassCastException.
            DialogListener listener = (DialogListener) this.data;
            if (listener != null) {
                ActionDialogCallback callback = (ActionDialogCallback) listener;
                int kind = callback.action;
                VideoItem item = callback.item;
                Object target = callback.target;
                switch (kind) {
                    // Kind 0 targets a HomeFragment directly; every other kind holds a
                    // DownloadsFragment held by a MiscHelper.
                    case 0: {
                        HomeFragment fragment = (HomeFragment) target;
                        // The row is removed from the database, then the home preview is reset;
                        // no list is reloaded here.
                        DbHelper.removeFileFromDb(item);
                        fragment.resetPreview();
                        break;
                    }
                    default: {
                        MiscHelper holder = (MiscHelper) target;
                        // The removal runs before refresh and updateViews, so both act after the
                        // row is gone.
                        DbHelper.removeFileFromDb(item);
                        DownloadsFragment fragment = (DownloadsFragment) holder.target;
                        fragment.refresh();
                        ((DownloadsFragment) holder.target).updateViews();
                        break;
                    }
                }
            }
        }
        // Reached after the close, cancel or OK branch. The early return above is the only path
        // that skips it.
        dismiss();
    }

    @Override
    public void initArg(Context context, Object... args) {
        switch (mode) {
            case MODE_PROGRESS:
                this.data = (ProgressHelperHolder) args[0];
                break;
            case 1:
                this.data = (DialogListener) args[0];
                break;
            default:
                if (args.length > 0) {
                    this.data = (UnsupportedLinkDialogCallback) args[0];
                }
                break;
        }
    }

    @Override
    public void initUi(View view) {
        switch (mode) {
            case MODE_PROGRESS: {
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((TextView) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) binding).e).setOnClickListener(new ActionClickListener(this, 0));
                ((TextView) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) binding).f).setOnClickListener(new ActionClickListener(this, 1));
                return;
            }
            case 1: {
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((ImageView) ((RemoveModelBinding)binding).closeIcon).setOnClickListener(new DialogButtonClickListener(this, 0));
                ((TextView) ((RemoveModelBinding)binding).cancelButton).setOnClickListener(new DialogButtonClickListener(this, 1));
                ((TextView) ((RemoveModelBinding)binding).okButton).setOnClickListener(new DialogButtonClickListener(this, 2));
                return;
            }
            default: {
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((SupportLinksBinding)binding).okButton.setOnClickListener(new ClearTextClickListener(this, 0));
                ((SupportLinksBinding)binding).closeIcon.setOnClickListener(new ClearTextClickListener(this, 1));
            }
        }
    }

    @Override
    public View initBinding() {
        View view;
        // Tracks the id of the child view being looked up, for the error message
        int id;
        switch (mode) {
            case MODE_PROGRESS: {
                // The progress layout needs seven children, checked in the order below.
                view = getLayoutInflater().inflate(R.layout.dialog_progressbar_value, null, false);
                id = R.id.ivCloseComplate;
                ImageView ivCloseComplate = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCloseComplate);
                if (ivCloseComplate != null) {
                    id = R.id.ivCloseDownloading;
                    ImageView ivCloseDownloading = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCloseDownloading);
                    if (ivCloseDownloading != null) {
                        id = R.id.progress_bar_2;
                        AdCircleProgress progressBar = (AdCircleProgress) ViewBindings.findChildViewById(view, R.id.progress_bar_2);
                        if (progressBar != null) {
                            id = R.id.tv_cancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                            if (tvCancel != null) {
                                id = R.id.tv_ok_download_complete;
                                TextView tvOkDownloadComplete = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok_download_complete);
                                if (tvOkDownloadComplete != null) {
                                    id = R.id.view_download_completed;
                                    LinearLayout viewDownloadCompleted = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_download_completed);
                                    if (viewDownloadCompleted != null) {
                                        id = R.id.view_progress_process;
                                        LinearLayout viewProgressProcess = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_progress_process);
                                        if (viewProgressProcess != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws ClassCastException.
                                            this.binding = new com.google.android.material.datepicker.ProgressOrPolicyDialogBinding((RelativeLayout) view, ivCloseComplate, ivCloseDownloading, progressBar, tvCancel, tvOkDownloadComplete, viewDownloadCompleted, viewProgressProcess, 2);
                                            switch (2) {
                                                default:
                                                    return view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // The remove-confirmation layout needs five children.
                view = getLayoutInflater().inflate(R.layout.dialog_remove_model, null, false);
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.ll_container_select_media;
                    LinearLayout llContainerSelectMedia = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container_select_media);
                    if (llContainerSelectMedia != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                        if (tvCancel != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                            if (tvOk != null) {
                                id = R.id.tv_title_message;
                                TextView tvTitleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                                if (tvTitleMessage != null) {
                                    this.binding = new RemoveModelBinding((RelativeLayout) view, ivClose, llContainerSelectMedia, tvCancel, tvOk, tvTitleMessage, 7);
                                    switch (7) {
                                        default:
                                            return view;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // The unsupported-link layout needs five children and uses the ivClose id rather
                // than iv_close.
                view = getLayoutInflater().inflate(R.layout.dialog_show_message_support_links, null, false);
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.iv_ic_def_error;
                    ImageView ivIcDefError = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_def_error);
                    if (ivIcDefError != null) {
                        id = R.id.tv_body_message;
                        TextView tvBodyMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body_message);
                        if (tvBodyMessage != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                            if (tvOk != null) {
                                id = R.id.tv_title_message;
                                TextView tvTitleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                                if (tvTitleMessage != null) {
                                    this.binding = new SupportLinksBinding((RelativeLayout) view, ivClose, ivIcDefError, tvBodyMessage, tvOk, tvTitleMessage, 1);
                                    return view;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        // Only reached through a break above. view is already assigned by then, because every case
        // inflates before its first lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
