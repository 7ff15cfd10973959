/*
 * Click handler for the rate-app dialog. Code 0 closes the dialog. Any other code records the
 * choice and then acts on the star rating: a high rating opens the app's store page, and a low
 * rating swaps the rating block for the report block before a later tap closes the dialog.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import callbacks.ActivityRef;
import x8.AppSettings;

import com.willy.ratingbar.RotationRatingBar;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final RateAppDialog dialog;

    public RatingClickListener(RateAppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RateAppDialog dialog = this.dialog;
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default:
                // commit() writes synchronously and runs before the rating check, so the flag is
                // false whichever branch follows.
                AppSettings.getInstance().editor.putBoolean("KEY_SHOW_RATE", false).commit();
                // High ratings open the store page, low ones show the report block first
                if (((RotationRatingBar) dialog.binding.ratingBar).getRating() > 3.0F) {
                    ActivityRef ref = dialog.host;
                    // With no host the method returns without dismissing.
                    if (ref == null) return;
                    Context context = ref.activity;
                    try {
                        context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.video.videodownloader_appdl_lite")).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        );
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.video.videodownloader_appdl_lite"))
                        );
                    }
                } else if (((LinearLayout) dialog.binding.reportRateBlock).getVisibility() != View.VISIBLE) {
                    ((LinearLayout) dialog.binding.reportRateBlock).setVisibility(View.VISIBLE);
                    ((LinearLayout) dialog.binding.ratingBlock).setVisibility(View.GONE);
                    return;
                }

                dialog.dismiss();
                break;
        }
    }
}
