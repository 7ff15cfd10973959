package media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture (path or URL) into a view. */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void loadImage(ImageView view, String pathOrUrl) {
        Glide.with(view.getContext()).load(pathOrUrl).into(view);
    }
}
