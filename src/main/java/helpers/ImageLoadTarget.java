/*
 * A Glide target for the music player. When the thumbnail bitmap arrives it becomes the given
 * layout's background, drawn partly transparent. When Glide clears the request, the placeholder
 * replaces it.
 */
package helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.video.videodownloader_appdl_lite.ui.activity.MusicPlayerActivity;

/** Puts the track's thumbnail, dimmed, behind the music player. */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final MusicPlayerActivity activity;
    public final RelativeLayout layout;

    public ImageLoadTarget(MusicPlayerActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
        // Wrapping the bitmap with the activity's resources scales it for the screen density.
        BitmapDrawable background = new BitmapDrawable(activity.getResources(), resource);
        // Alpha runs from 0 to 255, so 96 draws the image at about 38% opacity.
        background.setAlpha(96);
        layout.setBackground(background);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The placeholder may be null, which removes the background, so the layout stops drawing
        // the bitmap Glide is releasing.
        layout.setBackground(placeholder);
    }
}
