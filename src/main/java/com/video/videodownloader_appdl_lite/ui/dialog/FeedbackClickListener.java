/*
 * Click handler for the feedback dialog's close and confirm views. Code 0 closes the dialog. Any
 * other code sends the trimmed comment through a Volley request queue and then closes the dialog.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.DefaultRetryPolicy;

import handler.FeedbackResponseListener;
import log.RequestQueueHolder;
import callbacks.ActivityRef;
import request.FeedbackRequest;

import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackDialog dialog;
    
    public FeedbackClickListener(FeedbackDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        final FeedbackDialog dialog = this.dialog;
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default:
                // With no host activity the text is not sent, but the dialog still closes below.
                ActivityRef ref = dialog.host;
                if (ref != null) {
                    String text = ((AppCompatEditText) dialog.binding.commentInput).getText().toString().trim();
                    MainActivity activity = ref.activity;
                    // Sends the feedback text only when something was typed
                    if (text != null && !text.isEmpty()) {
                        FeedbackRequest req = new FeedbackRequest(new FeedbackResponseListener(14), new FeedbackResponseListener(15), text);

                        try {
                            // Volley waits 10000 ms and retries once. With the default multiplier
                            // of 1, the retry waits 10000 + 10000 * 1 = 20000 ms.
                            req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            RequestQueueHolder.getInstance(activity).addToRequestQueue(req);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                dialog.dismiss();
                break;
        }
    }
}
