/*
 * Shows the logo for one second, then opens the tutorial screen or the main screen and closes
 * itself. Before that, initUi checks whether the app was started by an ACTION_SEND of plain text
 * and takes the text from the first clip item. openNextScreen passes that text on as
 * EXTRA_LINK_SHARE_FROM_APPS, but only when it is non-empty.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import logging.AppLog;

import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;

import app.callback.DownloadRequestCallback;

import x8.AppSettings;

public class SplashActivity extends BaseActivity {

    /**
     * Returns true without checking, so this screen never treats permissions as missing.
     */
    @Override
    public final boolean checkPermissions() {
        return true;
    }

    @Override
    public final Activity getTargetActivity() {
        return this;
    }

    @Override
    public final View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView == null) {
            // imageView is the only view this layout must contain.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new DownloadRequestCallback(27, root, imageView);
        return root;
    }

    public DownloadRequestCallback binding;

    public static final int initialState = 0;


    @Override
    public final void initUi() {

        String sharedText = "";

        Intent intent = this.getIntent();
        if(intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            // The action is matched by substring and ignores case, so both
            // android.intent.action.SEND and android.intent.action.SEND_MULTIPLE pass. The type
            // must be exactly text/plain in any case, so "text/plain; charset=utf-8" fails.
            if(action != null && action.toLowerCase().contains("action.SEND".toLowerCase()) &&
                    type != null && type.toLowerCase().equalsIgnoreCase("text/plain".toLowerCase())  ) {
                // The text comes from the intent's clip data, not from EXTRA_TEXT, and only the
                // first item is read.
                ClipData clipData = intent.getClipData();

                if(clipData != null &&  clipData.getItemCount()>0) {
                    ClipData.Item first = clipData.getItemAt(0);

                    if(first != null && first.getText()!=null) {

                        sharedText = first.getText().toString();
                        AppLog.log("shareablTextExtra", sharedText);
                    }

                }
            }
        }


        ((AppCompatImageView) binding.imageView).setImageResource(R.drawable.ic_logo_big_image_no_bg);

        // The lambda needs an effectively final copy, because sharedText is reassigned above.
        final String finalSharedText = sharedText;
        ((AppCompatImageView) binding.imageView).postDelayed(() -> {
                    openNextScreen(finalSharedText);
                },
                1000L);
    }

    public final void openNextScreen(final String sharedText) {

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);

        // The default is true, so while the preference is unset, for example on first launch, the
        // tutorial screen opens with EXTRA_FROM_SPLASH.
        if (AppSettings.getInstance().prefs.getBoolean("KEY_TUTORIAL", true)) {
            intent = new Intent(SplashActivity.this, ExploringActivity.class);
            intent.putExtra("EXTRA_FROM_SPLASH", true);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if(!sharedText.isEmpty()) {
            intent.putExtra("EXTRA_LINK_SHARE_FROM_APPS", sharedText);
            AppLog.log("shareablTextExtra", " putExtra ".concat(sharedText));
        }

        SplashActivity.this.startActivity(intent);

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        SplashActivity.this.finish();
    }

}
