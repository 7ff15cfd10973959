/*
 * Asks which kind of wallpaper to set and shows only the options that fit the item's media type.
 * The constructor passes mediaType and callback to BaseDialog, and initArg copies them back into
 * fields. initUi then hides all three option rows, reveals the ones for the type and wires each
 * row plus the close icon to WallpaperTypeClickListener. Actions 0, 1 and 2 call onImageWallpaper,
 * onLiveWallpaper and onVideoFrameWallpaper, and action 3 only dismisses.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;
import binding.RemoveModelBinding;

/**
 * Dialog that shows a subset of wallpaper options depending on the item's media type.
 */
public final class SelectWallpaperTypeDialog extends BaseDialog {

    /**
     * Assigned in initBinding once all five views are found; initUi relies on it being set.
     */
    public RemoveModelBinding binding;

    /**
     * Stays null when fewer than two arguments arrive. Then the option rows do nothing on click
     * and only the close icon dismisses.
     */
    public WallpaperTypeCallback callback;

    /**
     * The item's media type; stays -1 when no arguments are given, which leaves every option
     * hidden.
     */
    public int mediaType = -1;

    /**
     * The int is autoboxed into the Object arguments, so initArg must unbox it with an (int) cast.
     */
    public SelectWallpaperTypeDialog(Context context, int mediaType, WallpaperTypeCallback callback) {
        super(context, mediaType, callback);
    }

    @Override
    public final View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_type_walpaper, null, false);
        // id is updated before each lookup, so the exception below names the first view that is
        // missing.
        int id = R.id.ivClose;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeIcon != null) {
            id = R.id.tvDesktopOnly;
            TextView desktopOnly = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesktopOnly);
            if (desktopOnly != null) {
                id = R.id.tvDesktopSleepScreen;
                TextView desktopSleepScreen = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesktopSleepScreen);
                if (desktopSleepScreen != null) {
                    id = R.id.tvImageAsVideoPreview;
                    TextView imageAsVideoPreview = (TextView) ViewBindings.findChildViewById(view, R.id.tvImageAsVideoPreview);
                    if (imageAsVideoPreview != null) {
                        id = R.id.tv_title_message;
                        TextView titleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                        if (titleMessage != null) {
                            binding = new RemoveModelBinding((RelativeLayout) view, closeIcon, desktopOnly, desktopSleepScreen, imageAsVideoPreview, titleMessage, 8);

                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initArg(Context context, Object... args) {
        // With zero arguments both fields keep their defaults. With one argument only mediaType is
        // set.
        if (args.length > 0) {
            // Unboxing throws ClassCastException if the first argument is not an Integer, or
            // NullPointerException if it is null.
            this.mediaType = (int) args[0];
            if (args.length > 1) {
                this.callback = (WallpaperTypeCallback) args[1];
            }
        }
    }

    @Override
    public final void initUi(View view) {
        // All rows are hidden before the type checks, so what is visible depends only on
        // mediaType. Example: mediaType 2 reveals only tvDesktopOnly, whose click calls
        // onImageWallpaper, while mediaType 0 reveals the live and video-frame rows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ((TextView) binding.tvDesktopSleepScreen).setVisibility(View.GONE);
        ((TextView) binding.tvImageAsVideoPreview).setVisibility(View.GONE);
        ((TextView) binding.tvDesktopOnly).setVisibility(View.GONE);

        // Media type 0 (video) shows two options and 2 (image) shows one; any other type shows
        // none, leaving only the close button.
        if (this.mediaType == 0) {
            ((TextView) binding.tvImageAsVideoPreview).setVisibility(View.VISIBLE);
            ((TextView) binding.tvDesktopSleepScreen).setVisibility(View.VISIBLE);
        }

        // This check is independent of the one above; a value such as 1 or -1 matches neither.
        if (this.mediaType == 2) {
            ((TextView) binding.tvDesktopOnly).setVisibility(View.VISIBLE);
        }

        ((TextView) binding.tvDesktopOnly).setOnClickListener(new WallpaperTypeClickListener(this, 0));
        ((TextView) binding.tvDesktopSleepScreen).setOnClickListener(new WallpaperTypeClickListener(this, 1));
        ((TextView) binding.tvImageAsVideoPreview).setOnClickListener(new WallpaperTypeClickListener(this, 2));
        ((ImageView) binding.ivClose).setOnClickListener(new WallpaperTypeClickListener(this, 3));
    }
}
