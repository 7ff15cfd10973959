/*
 * Groups one star's filled and empty image views with its index and count; the constructor sets
 * none of these fields.
 */
package app.ui.rating;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RatingStarView extends RelativeLayout {
    public ImageView filledImage;
    public ImageView emptyImage;
    public int index;
    public int count;

    public RatingStarView(Context context) {
        super(context);
    }
}
