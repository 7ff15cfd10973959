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
 * kept in callback.
 */
public final class RateAppDialog extends BaseDialog {

    public RateAppBinding binding;

    public ActivityRef callback;

    public Drawable rateStateIcon;
    public Drawable rateStateIcon1;
    public Drawable rateStateIcon4;
    public Drawable rateStateIcon5;

    public RateAppDialog(Context context, Object[] objects) {
        super(context, objects);
    }

    @Override
    public final View initBinding() {
        // Each required view is looked up in turn and i tracks the id being checked, so the
        // exception below names the first missing one.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_rate_app, null, false);
        int i = R.id.et_comment_rate;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_comment_rate);
        if (appCompatEditText != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
            if (imageView != null) {
                i = R.id.iv_progress_state;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_progress_state);
                if (imageView2 != null) {
                    i = R.id.rate_block;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rate_block);
                    if (linearLayout != null) {
                        i = R.id.rating_bar;
                        RotationRatingBar rotationRatingBar = (RotationRatingBar) ViewBindings.findChildViewById(inflate, R.id.rating_bar);
                        if (rotationRatingBar != null) {
                            i = R.id.report_rate_block;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.report_rate_block);
                            if (linearLayout2 != null) {
                                i = R.id.tv_body_rate;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_body_rate);
                                if (textView != null) {
                                    i = R.id.tv_confirm;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_confirm);
                                    if (textView2 != null) {
                                        i = R.id.tv_title_message;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_message);
                                        if (textView3 != null) {
                                            // Reached only when every lookup succeeded; the root
                                            // must be a RelativeLayout or the cast throws.
                                            binding = new RateAppBinding((RelativeLayout) inflate, appCompatEditText, imageView, imageView2, linearLayout, rotationRatingBar, linearLayout2, textView, textView2);
                                            return inflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through here with i still holding the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The four state icons are loaded from the application context each time initUi runs.
        rateStateIcon = App.context.getResources().getDrawable(R.drawable.ic_rate_state);
        rateStateIcon1 = App.context.getResources().getDrawable(R.drawable.ic_rate_state1);
        rateStateIcon4 = App.context.getResources().getDrawable(R.drawable.ic_rate_state4);
        rateStateIcon5 = App.context.getResources().getDrawable(R.drawable.ic_rate_state5);

        ((RotationRatingBar) binding.ratingBar).setRating(0f);
        ((ImageView) binding.ivClose).setOnClickListener(new RatingClickListener(this, 0));
        ((TextView) binding.tvConfirm).setOnClickListener(new RatingClickListener(this, 1));

    }
    @Override
    public final void initArg(Context mContext, Object... objects) {
        // objects must hold at least one element that is an ActivityRef, or this throws.
        callback = (ActivityRef) objects[0];
    }
    @Override
    public final void show() {
        // The listener is attached and the rating reset after the dialog is shown, so every
        // showing starts from zero stars.
        super.show();
        ((RotationRatingBar) binding.ratingBar).setOnRatingChangeListener(new RatingChangeListener(this, 19));
        ((RotationRatingBar) binding.ratingBar).setRating(0f);
    }

}
