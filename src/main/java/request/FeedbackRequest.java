package request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.video.videodownloader_appdl_lite.api.download.ApiHelperDownloadFile;

import network.Request;

/** Sends the user's feedback text to the backend's feedback endpoint. */
public final class FeedbackRequest extends Request {
    public final String text;

    public FeedbackRequest(Listener listener, Listener errorListener, String text) {
        super(listener, errorListener);
        this.text = text;
    }

    @Override
    public String getUrl() {
        return ApiHelperDownloadFile.baseUrl() + "feedback";
    }

    @Override
    public String getBody() {
        return "text=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
