/*
 * Holds a target object, a video item and an action code for a dialog listener; the home delete
 * flow builds one with the fragment as target and action 0.
 */
package app.fragment;

import com.video.videodownloader_appdl_lite.ui.dialog.DialogListener;

import model.VideoItem;

public final class ActionDialogCallback implements DialogListener {

    public final int action;

    public final Object target;

    public final VideoItem item;

    public ActionDialogCallback(Object target, VideoItem item, int action) {
        this.action = action;
        this.target = target;
        this.item = item;
    }

}
