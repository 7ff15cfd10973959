package listeners;

import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.SlideModel;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;

import java.util.ArrayList;

/** What a site request reports: loading, an error, a "new app" answer or the items found. */
public interface VideoInfoListener {
    void showLoading(boolean show);

    void showError(String title, String message, String where, String url);

    void showNewApp(NewAppModel model);

    /**
     * A raw list, so its element type is not checked at compile time.
     */
    void onVideosLoaded(ArrayList items, SlideModel slide);
}
