/*
 * Binds one downloaded-file row. The constructor looks up the title, subtitle, thumbnail, quality
 * label and the play, wallpaper, remove and share controls inside the given card view by resource
 * id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.videodownloader_appdl_lite.R;

/** View binding of a downloaded-file row (item_file). */
public final class ItemFileBinding {
    public final View card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final TextView qualityLabel;
    public final View playButton;
    public final View wallpaperButton;
    public final View removeButton;
    public final View shareButton;

    /**
     * Each lookup searches only the card's subtree. If the layout lacks an id, that field is left
     * null instead of throwing, so callers must check it before use.
     */
    public ItemFileBinding(View card) {
        this.card = card;
        titleText = card.findViewById(R.id.tv_title);
        subtitleText = card.findViewById(R.id.tv_subtitle);
        thumbnail = card.findViewById(R.id.ivPreviewImageVideo);
        qualityLabel = card.findViewById(R.id.tv_quality);
        playButton = card.findViewById(R.id.iv_play);
        wallpaperButton = card.findViewById(R.id.ivWallpaper);
        removeButton = card.findViewById(R.id.iv_remove_options);
        shareButton = card.findViewById(R.id.iv_share);
    }
}
