/*
 * Binds a VideoItem into one list card and turns taps on its buttons into actions. bind stores the
 * item, fills the title, subtitle, thumbnail and a format label, sets button visibility by
 * mediaType and makes this holder the click listener of six views. onClick then reads the stored
 * item, logs an analytics event and either hands the item to the inherited mClickListener or opens
 * the wallpaper-type dialog.
 */
package app.ui.filelist;

import android.view.View;

import androidx.cardview.widget.CardView;

import analytics.Analytics;
import databinding.ItemFileBinding;
import media.GlideImages;
import model.VideoItem;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.adapter.base.BaseViewHolder;
import com.video.videodownloader_appdl_lite.ui.adapter.base.OnItemActionListener;
import com.video.videodownloader_appdl_lite.ui.dialog.SelectWallpaperTypeDialog;

public final class FileViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Last item passed to bind; onClick and WallpaperChoiceListener read it at click time, so a
     * tap before bind has nothing to act on.
     */
    public VideoItem item;
    /**
     * The constructor leaves this unset, and bind dereferences it without a check, so it must be
     * assigned before bind runs.
     */
    public ItemFileBinding binding;

    public FileViewHolder(CardView cardView) {
        super(cardView);
    }

    @Override
    public final void bind(Object item) {
        this.item = (VideoItem) item;
        ItemFileBinding itemBinding = this.binding;
        itemBinding.titleText.setText(this.item.title);
        // Hidden first so a reused card doesn't keep the previous author when the new item's
        // author is null or empty.
        itemBinding.subtitleText.setVisibility(View.GONE);
        if (this.item.author != null && !this.item.author.isEmpty()) {
            itemBinding.subtitleText.setVisibility(View.VISIBLE);
            itemBinding.subtitleText.setText(this.item.author);
        }
        // The placeholder is set every time so a reused card shows no stale image; Glide replaces
        // it only for a non-empty thumbnail.
        itemBinding.thumbnail.setImageResource(R.drawable.ic_empty);
        if (this.item.thumbnail != null && !this.item.thumbnail.isEmpty()) {
            GlideImages.loadImage(itemBinding.thumbnail, this.item.thumbnail);
        }
        // mediaType 1 hides the wallpaper button and mediaType 2 hides the share button; any other
        // value shows both.
        if (this.item.mediaType == 1) {
            itemBinding.wallpaperButton.setVisibility(View.GONE);
        } else {
            itemBinding.wallpaperButton.setVisibility(View.VISIBLE);
        }
        if (this.item.mediaType == 2) {
            itemBinding.shareButton.setVisibility(View.GONE);
        } else {
            itemBinding.shareButton.setVisibility(View.VISIBLE);
        }
        String label = "";
        switch (this.item.mediaType) {
            case 0:
                int quality = this.item.quality;
                // quality 0, 1 and 2 map to SD, HD and FHD; any other quality keeps the empty
                // label, as does any mediaType other than 0, 1 or 2.
                label = quality != 0 ? quality != 1 ? quality != 2 ? label : "FHD" : "HD" : "SD";
                break;
            case 1:
                label = "mp3";
                break;
            case 2:
                label = "png";
                break;
        }
        itemBinding.qualityLabel.setText(label);
        itemBinding.removeButton.setOnClickListener(this);
        itemBinding.shareButton.setOnClickListener(this);
        itemBinding.card.setOnClickListener(this);
        itemBinding.playButton.setOnClickListener(this);
        itemBinding.wallpaperButton.setOnClickListener(this);
        itemBinding.thumbnail.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPreviewImageVideo:
            case R.id.iv_play: {
                Analytics.logEvent("file_play", "", "", "fileType", Analytics.getFileType(this.item));
                // With no listener the callback is skipped, but the analytics event above has
                // already been logged.
                OnItemActionListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onPlay(this.item);
                }
                break;
            }
            case R.id.ivWallpaper:
                Analytics.logEvent("file_set_wallpaper", "", "", "fileType", Analytics.getFileType(this.item));
                // The callback keeps this holder rather than the item, so it uses whichever item
                // the holder has bound when the user picks a type.
                new SelectWallpaperTypeDialog(view.getContext(), this.item.mediaType, new WallpaperChoiceListener(this, view)).show();
                break;
            case R.id.iv_remove_options: {
                Analytics.logEvent("file_delete", "", "", "fileType", Analytics.getFileType(this.item));
                OnItemActionListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onDelete(this.item);
                }
                break;
            }
            case R.id.iv_share: {
                Analytics.logEvent("file_share", "", "", "fileType", Analytics.getFileType(this.item));
                OnItemActionListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onShare(this.item);
                }
                break;
            }
            default:
                break;
        }
    }
}
