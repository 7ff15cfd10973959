package shared;

import android.view.View;

import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectMedia;

import model.VideoItem;

/** Selector 2: a tap on a media row of the select-media dialog toggles that item. */
public final class SelectMediaRowClickListener implements View.OnClickListener {
    public final int selector;
    public final DialogSelectMedia dialog;
    /**
     * The item is fixed per listener, so each row needs its own instance.
     */
    public final VideoItem item;

    public SelectMediaRowClickListener(int selector, DialogSelectMedia dialog, VideoItem item) {
        this.selector = selector;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The tapped view goes along with the item. selector is never read.
        dialog.handleItemClick(item, view);
    }
}
