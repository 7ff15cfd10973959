package media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture (path or URL) into a view with Glide. */
public final class GlideImages {

    private GlideImages() {
    }

    public static void loadImage(ImageView view, String pathOrUrl) {
        // Glide is bound to the view's context, and a new load replaces the view's earlier one.
        Glide.with(view.getContext()).load(pathOrUrl).into(view);
    }
}
