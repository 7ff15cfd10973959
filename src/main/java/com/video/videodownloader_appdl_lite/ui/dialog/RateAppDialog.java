/*
 * Builds the rating dialog. initBinding inflates dialog_rate_app, checks that each required child
 * view exists and stores them in binding. initUi clears the window background, loads four
 * rate-state drawables, sets the rating to zero and wires the close icon and confirm text to
 * RatingClickListener with actions 0 and 1. show runs the base show, then attaches a
 * RatingChangeListener and resets the rating. initUi and show both dereference binding, so
 * initBinding must have succeeded before either runs.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;
import com.willy.ratingbar.RotationRatingBar;
import rateapp.RateAppBinding;
import callbacks.ActivityRef;
import ratelistener.RatingChangeListener;

/**
 * Rating dialog; the hosting activity reference arrives as the first constructor argument and is
 * kept in host.
 */
public final class RateAppDialog extends BaseDialog {

    /**
     * Set only when initBinding finds every required view; it stays null if that method throws.
     */
    public RateAppBinding binding;

    /**
     * Null until initArg casts the first argument into it.
     */
    public ActivityRef host;

    /**
     * These four drawables are loaded in initUi through App.context, the application context, not
     * the dialog's own context.
     */
    public Drawable rateStateIcon;
    public Drawable rateStateIcon1;
    public Drawable rateStateIcon4;
    public Drawable rateStateIcon5;

    /**
     * The argument array passes unchanged to BaseDialog; initArg reads only index 0 of it.
     */
    public RateAppDialog(Context context, Object[] args) {
        super(context, args);
    }

    @Override
    public final View initBinding() {
        // Each required view is looked up in turn and id tracks the id being checked, so the
        // exception below names the first missing one.
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null, false);
        int id = R.id.et_comment_rate;
        AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_comment_rate);
        if (commentInput != null) {
            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (closeIcon != null) {
                id = R.id.iv_progress_state;
                ImageView progressStateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_state);
                if (progressStateIcon != null) {
                    id = R.id.rate_block;
                    LinearLayout ratingBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rate_block);
                    if (ratingBlock != null) {
                        id = R.id.rating_bar;
                        RotationRatingBar ratingBar = (RotationRatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
                        if (ratingBar != null) {
                            id = R.id.report_rate_block;
                            LinearLayout reportRateBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.report_rate_block);
                            if (reportRateBlock != null) {
                                id = R.id.tv_body_rate;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body_rate);
                                if (bodyText != null) {
                                    id = R.id.tv_confirm;
                                    TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                    if (confirmButton != null) {
                                        id = R.id.tv_title_message;
                                        TextView titleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                                        if (titleMessage != null) {
                                            // The root view is cast to RelativeLayout, so a layout
                                            // with any other root type throws ClassCastException
                                            // here.
                                            binding = new RateAppBinding((RelativeLayout) view, commentInput, closeIcon, progressStateIcon, ratingBlock, ratingBar, reportRateBlock, bodyText, confirmButton);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through here with id still holding the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initUi(View view) {
        // A transparent window background stops the dialog's default frame from drawing behind the
        // inflated layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateStateIcon = App.context.getResources().getDrawable(R.drawable.ic_rate_state);
        rateStateIcon1 = App.context.getResources().getDrawable(R.drawable.ic_rate_state1);
        rateStateIcon4 = App.context.getResources().getDrawable(R.drawable.ic_rate_state4);
        rateStateIcon5 = App.context.getResources().getDrawable(R.drawable.ic_rate_state5);

        ((RotationRatingBar) binding.ratingBar).setRating(0f);
        ((ImageView) binding.ivClose).setOnClickListener(new RatingClickListener(this, 0));
        ((TextView) binding.tvConfirm).setOnClickListener(new RatingClickListener(this, 1));

    }
    @Override
    public final void initArg(Context context, Object... args) {
        // args must hold at least one element that is an ActivityRef, or this throws.
        host = (ActivityRef) args[0];
    }
    /**
     * The rating is reset to zero every time the dialog is shown, so showing the same instance
     * again starts with no stars selected.
     */
    @Override
    public final void show() {
        super.show();
        ((RotationRatingBar) binding.ratingBar).setOnRatingChangeListener(new RatingChangeListener(this, 19));
        ((RotationRatingBar) binding.ratingBar).setRating(0f);
    }

}
