package slide;

import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectImageFromSlide;

/** A picture of the slideshow was (de)selected: the dialog recounts. */
public final class SlideSelectionCallback {
    public final DialogSelectImageFromSlide dialog;

    public SlideSelectionCallback(DialogSelectImageFromSlide dialog) {
        this.dialog = dialog;
    }

    /**
     * Any change, whether selection or deselection, triggers a full recount.
     */
    public void onSelectionChanged() {
        dialog.checkSelected();
    }
}
