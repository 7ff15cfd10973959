/*
 * Handles taps on a home list item, picking the behaviour from the action code given at
 * construction. Action 0 opens a viewer activity chosen by the item's media type. Action 1 shares
 * the item's path. Action 2 shows a delete confirmation kept on the fragment. Any other code opens
 * the wallpaper type dialog.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.video.videodownloader_appdl_lite.ui.activity.MusicPlayerActivity;
import com.video.videodownloader_appdl_lite.ui.activity.ShowImageActivity;
import com.video.videodownloader_appdl_lite.ui.activity.VideoActivity;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.SelectWallpaperTypeDialog;

import sharing.ShareUtils;

import model.VideoItem;

public final class HomeItemClickListener implements View.OnClickListener {

    public final int action;

    public final HomeFragment owner;

    public final VideoItem item;

    public HomeItemClickListener(HomeFragment owner, VideoItem item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        VideoItem item = this.item;
        HomeFragment owner = this.owner;
        // Fields are copied to locals first, so each branch reads one fixed set of values.
        switch (action) {
            case 0:
                Intent playIntent = new Intent(owner.getActivity(), VideoActivity.class);
                // The media type decides the screen: 0 opens the video screen, 1 the music player,
                // and any other value, such as 2 or -1, the image viewer.
                switch (item.mediaType) {
                    case 0:
                        playIntent = new Intent(owner.getActivity(), VideoActivity.class);
                        break;
                    case 1:
                        playIntent = new Intent(owner.getActivity(), MusicPlayerActivity.class);
                        break;
                    default:
                        playIntent = new Intent(owner.getActivity(), ShowImageActivity.class);
                        break;
                }
                // The receiving activity reads these four extras by key, so the key strings must
                // match on both sides.
                playIntent.putExtra("uri_local_video", item.path);
                playIntent.putExtra("name_uri_app", item.title);
                playIntent.putExtra("type_file_app", item.mediaType);
                playIntent.putExtra("icon_type_file_app", item.thumbnail);
                owner.startActivity(playIntent);
                return;
            case 1:
                ShareUtils.share(owner.getActivity(), item.path);
                return;
            case 2:
                // The dialog is stored on the fragment, so a second tap while it is open does
                // nothing instead of stacking another dialog.
                if (owner.deleteDialog == null || !owner.deleteDialog.isShowing()) {
                    owner.deleteDialog = new ActionDialog(owner.getActivity(), new ActionDialogCallback(owner, item, 0));
                    owner.deleteDialog.show();
                    return;
                }
                return;
            default:
                // The item's media type is passed to the dialog, and the chosen option comes back
                // through the listener with this view and item.
                new SelectWallpaperTypeDialog(v.getContext(), item.mediaType, new HomeWallpaperChoiceListener(v, item)).show();
                return;
        }
    }
}
