/*
 * Shows a single local image named by the intent's uri_local_video extra, as an animated GIF or as
 * a zoomable still, and lets the user share that URI or go back. initBinding checks every required
 * view, and initUi stores the URI in imageUrl and sets the click listeners. onStart loads the
 * picture only when checkPermissions passes, so it relies on initUi having stored imageUrl before
 * it runs. An empty imageUrl at that point closes the screen.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import logging.AppLog;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;

import binding.RemoveModelBinding;
import sharing.ShareUtils;


public class ShowImageActivity extends BaseActivity implements View.OnClickListener {

    public RemoveModelBinding binding;
    /**
     * An empty value makes onStart close the screen and makes share do nothing.
     */
    public String imageUrl = "";

    @Override
    public final View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_image, null, false);
        // missingId tracks the view being looked up, so the exception names the first one absent.
        int missingId = R.id.icv_icon;
        SubsamplingScaleImageView icvIcon = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view, R.id.icv_icon);
        if (icvIcon != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_for_gif;
                ImageView ivForGif = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_for_gif);
                if (ivForGif != null) {
                    missingId = R.id.iv_ic_share;
                    TextView ivIcShare = (TextView) ViewBindings.findChildViewById(view, R.id.iv_ic_share);
                    if (ivIcShare != null) {
                        missingId = R.id.rl_action;
                        RelativeLayout rlAction = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_action);
                        if (rlAction != null) {
                            // The layout's root element must be a ConstraintLayout for this cast
                            // to succeed.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new RemoveModelBinding(root, icvIcon, ivBack, ivForGif, ivIcShare, rlAction, 6);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initUi() {

        if (getIntent().hasExtra("uri_local_video")) {
            imageUrl = getIntent().getExtras().getString("uri_local_video");
            AppLog.log("ShowImageActivity", imageUrl.toString());
        } else {
            // finish() does not return, so the listeners below are still set.
            finish();
        }

        ((ImageView) binding.ivBack).setOnClickListener(this);
        ((TextView) binding.ivIcShare).setOnClickListener(this);

    }

    @Override
    public final Activity getTargetActivity() {
        return this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_ic_share) {
            // With no URI there is nothing to share, so the tap is ignored.
            if (imageUrl == null || imageUrl.isEmpty()) {
                return;
            }
            ShareUtils.share(this, imageUrl);
        }

    }


    @Override
    public final void onStart() {
        super.onStart();

        // When permissions are missing, only the request is made and nothing is loaded on this
        // call.
        if (!checkPermissions())
            requestPermissionWithRationale();
        else {

            if (imageUrl == null || imageUrl.isEmpty()) {
                finish();
            } else {
                // The test is case-sensitive and needs no dot: "clip.gif" takes this branch, while
                // "clip.GIF" goes to the still-image view.
                if (imageUrl.endsWith("gif")) {


                    ((ImageView) binding.ivForGif).setVisibility(View.VISIBLE);
                    // ivForGif is made visible only on this branch; still images use icvIcon
                    // instead.
                    ImageView gifView = (ImageView) binding.ivForGif;
                    String gifUrl = imageUrl;
                    AppLog.log("TAG_GLIDE", " url_4_Blur  " + gifUrl);
                    Glide.with(gifView.getContext()).asGif().load(gifUrl).into(gifView);

                } else {

                    ((SubsamplingScaleImageView) binding.icvIcon).setImage(ImageSource.uri(imageUrl));
                }
            }
        }
    }


}
