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
 * Dialog that shows a subset of wallpaper options depending on type.
 */
public final class SelectWallpaperTypeDialog extends BaseDialog {

    public RemoveModelBinding binding;

    public WallpaperTypeCallback callback;

    /**
     * Stays -1 when no arguments are given, which leaves every option hidden.
     */
    public int type = -1;

    public SelectWallpaperTypeDialog(Context context, int itemPosition, WallpaperTypeCallback action) {
        super(context, itemPosition, action);
    }

    @Override
    public final View initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_type_walpaper, null, false);
        int i = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
        if (imageView != null) {
            i = R.id.tvDesktopOnly;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDesktopOnly);
            if (textView != null) {
                i = R.id.tvDesktopSleepScreen;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDesktopSleepScreen);
                if (textView2 != null) {
                    i = R.id.tvImageAsVideoPreview;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvImageAsVideoPreview);
                    if (textView3 != null) {
                        i = R.id.tv_title_message;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_message);
                        if (textView4 != null) {
                            // The root must be a RelativeLayout or the cast throws.
                            binding = new RemoveModelBinding((RelativeLayout) inflate, imageView, textView, textView2, textView3, textView4, 8);

                            return inflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initArg(Context context, Object... objectArr) {
        // Both arguments are optional; a missing callback makes the option rows inert.
        if (objectArr.length > 0) {
            this.type = (int) objectArr[0];
            if (objectArr.length > 1) {
                this.callback = (WallpaperTypeCallback) objectArr[1];
            }
        }
    }

    @Override
    public final void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ((TextView) binding.tvDesktopSleepScreen).setVisibility(View.GONE);
        ((TextView) binding.tvImageAsVideoPreview).setVisibility(View.GONE);
        ((TextView) binding.tvDesktopOnly).setVisibility(View.GONE);

        // Type 0 shows two options and type 2 shows one; any other type shows none, leaving only
        // the close button.
        if (this.type == 0) {
            ((TextView) binding.tvImageAsVideoPreview).setVisibility(View.VISIBLE);
            ((TextView) binding.tvDesktopSleepScreen).setVisibility(View.VISIBLE);
        }

        if (this.type == 2) {
            ((TextView) binding.tvDesktopOnly).setVisibility(View.VISIBLE);
        }

        ((TextView) binding.tvDesktopOnly).setOnClickListener(new WallpaperTypeClickListener(this, 0));
        ((TextView) binding.tvDesktopSleepScreen).setOnClickListener(new WallpaperTypeClickListener(this, 1));
        ((TextView) binding.tvImageAsVideoPreview).setOnClickListener(new WallpaperTypeClickListener(this, 2));
        ((ImageView) binding.ivClose).setOnClickListener(new WallpaperTypeClickListener(this, 3));
    }
}
