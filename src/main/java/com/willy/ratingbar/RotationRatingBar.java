/*
 * Builds one RatingStarView per star from XML attributes, each stacking an empty and a filled
 * image clipped from opposite sides. setRating clamps the value, empties stars past its ceiling at
 * once and posts a StarLevelUpdater for each remaining star, then tells the listener. Touches
 * inside a star become a value through AdManager.Companion's snapValue and clampStep and take the
 * same setRating path with fromUser true. RatingBarSavedState carries the rating across saves.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.video.videodownloader_appdl_lite.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.rating.RatingBarSavedState;
import app.ui.rating.RatingStarView;
import app.ui.rating.StarLevelUpdater;
import app.util.AdManager;

/**
 * A row of stars (app/ui/rating's pieces); touching it sets the rating in steps, and the star
 * reached turns with an animation.
 */
public class RotationRatingBar extends LinearLayout {
    private final List<RatingStarView> stars = new ArrayList<>();
    private final float stepSize;
    private final boolean clickable;
    private float rating;
    private OnRatingChangeListener listener;

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RotationRatingBar);
        // Defaults when an attribute is missing: five stars, clickable, step 1 and rating 0; a
        // star width of 0 falls back to wrap_content below.
        int numStars = attributes.getInt(R.styleable.RotationRatingBar_srb_numStars, 5);
        clickable = attributes.getBoolean(R.styleable.RotationRatingBar_srb_clickable, true);
        stepSize = attributes.getFloat(R.styleable.RotationRatingBar_srb_stepSize, 1f);
        int size = attributes.getDimensionPixelSize(R.styleable.RotationRatingBar_srb_starWidth, 0);
        Drawable empty = attributes.getDrawable(R.styleable.RotationRatingBar_srb_drawableEmpty);
        Drawable filled = attributes.getDrawable(R.styleable.RotationRatingBar_srb_drawableFilled);
        float initial = attributes.getFloat(R.styleable.RotationRatingBar_srb_rating, 0f);
        // Recycled only after every read, since a TypedArray must not be used once recycled.
        attributes.recycle();
        for (int i = 1; i <= numStars; i++) {
            RatingStarView star = new RatingStarView(context);
            // Index and tag start at 1, so star i sits at position i - 1 in stars and in this
            // layout.
            star.index = i;
            star.count = numStars;
            star.setTag(i);
            // newDrawable gives each star its own copy, so one star's clip level leaves the others
            // alone.
            star.filledImage = image(context, filled != null ? filled.getConstantState().newDrawable() : ContextCompat.getDrawable(context, R.drawable.ic_star_filled), Gravity.START);
            star.emptyImage = image(context, empty != null ? empty.getConstantState().newDrawable() : ContextCompat.getDrawable(context, R.drawable.ic_star_empty), Gravity.END);
            // The filled image is added last so it draws above the empty one.
            star.addView(star.emptyImage);
            star.addView(star.filledImage);
            addView(star, new LayoutParams(size > 0 ? size : LayoutParams.WRAP_CONTENT, size > 0 ? size : LayoutParams.WRAP_CONTENT));
            stars.add(star);
        }
        setRating(initial);
    }

    private static ImageView image(Context context, Drawable drawable, int gravity) {
        ImageView view = new ImageView(context);
        // A ClipDrawable shows level / 10000 of its width from its gravity side: level 5000 shows
        // half, level 0 nothing.
        view.setImageDrawable(new ClipDrawable(drawable, gravity, ClipDrawable.HORIZONTAL));
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float value) {
        setRating(value, false);
    }

    private void setRating(float value, boolean fromUser) {
        // Clamped to 0..star count: setRating(7) on five stars stores 5, setRating(-1) stores 0.
        rating = Math.max(0f, Math.min(value, stars.size()));
        for (RatingStarView star : stars) {
            // With rating 2.5 the ceiling is 3: stars 1 to 3 get an updater and stars 4 and 5 are
            // emptied at once.
            double partialTo = Math.ceil(rating);
            if (star.index > partialTo) {
                star.filledImage.setImageLevel(0);
                star.emptyImage.setImageLevel(10000);
            } else {
                // Posted, so these stars change after setRating returns, while the listener below
                // is told right away.
                post(new StarLevelUpdater(this, star.index, partialTo, star, rating));
            }
        }
        // Fires on every call, including restores and each touch move, even when the value is
        // unchanged.
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent views.
        if (!clickable) {
            return false;
        }
        int action = event.getAction();
        // A tap sets the rating where it lands; a drag moves it along.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            for (RatingStarView star : stars) {
                // Strict bounds, so a touch exactly on a star's edge or between stars changes
                // nothing.
                if (event.getX() > star.getLeft() && event.getX() < star.getRight()) {
                    setRating(AdManager.Companion.clampStep(AdManager.Companion.snapValue(star, stepSize, event.getX()), stepSize, stars.size()), true);
                    break;
                }
            }
        }
        // Consuming the down event keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        RatingBarSavedState state = new RatingBarSavedState(super.onSaveInstanceState());
        state.rating = rating;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state saved above; setRating then runs with fromUser false, so the
        // listener still hears of the restore.
        RatingBarSavedState saved = (RatingBarSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setRating(saved.rating);
    }

    /** Told each time the rating changes. */
    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar bar, float rating, boolean fromUser);
    }
}
