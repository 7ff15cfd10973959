package callbacks;

import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

/** The main activity, handed to the feedback and rate dialogs. */
public final class ActivityRef {
    /**
     * A strong reference, kept for as long as this object lives.
     */
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
