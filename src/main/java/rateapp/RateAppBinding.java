/*
 * Holds the rate dialog's views. The root is a RelativeLayout and the rest are stored as Object,
 * so users cast them, as RatingChangeListener casts ivProgressState to ImageView.
 */
package rateapp;

import android.widget.RelativeLayout;

/** View binding of dialog_rate_app. */
public final class RateAppBinding {
    public final RelativeLayout root;
    public final Object etCommentRate;
    public final Object ivClose;
    public final Object ivProgressState;
    public final Object ratingBlock;
    public final Object ratingBar;
    public final Object reportRateBlock;
    public final Object tvBodyRate;
    public final Object tvConfirm;

    /**
     * Fields are filled by position. With eight Object parameters, a swapped argument still
     * compiles and fails only when it is cast.
     */
    public RateAppBinding(RelativeLayout root, Object etCommentRate, Object ivClose, Object ivProgressState, Object ratingBlock,
                          Object ratingBar, Object reportRateBlock, Object tvBodyRate, Object tvConfirm) {
        this.root = root;
        this.etCommentRate = etCommentRate;
        this.ivClose = ivClose;
        this.ivProgressState = ivProgressState;
        this.ratingBlock = ratingBlock;
        this.ratingBar = ratingBar;
        this.reportRateBlock = reportRateBlock;
        this.tvBodyRate = tvBodyRate;
        this.tvConfirm = tvConfirm;
    }
}
