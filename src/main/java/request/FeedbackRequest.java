package request;

import java.util.Collections;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.video.videodownloader_appdl_lite.api.download.ApiHelperDownloadFile;

/** Sends the user's feedback text to the backend's feedback endpoint. */
public final class FeedbackRequest extends StringRequest {
    public final String text;

    public FeedbackRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String text) {
        // "feedback" is appended directly to baseUrl(), so that URL must end with "/". It is read
        // once, at construction.
        super(Method.POST, ApiHelperDownloadFile.baseUrl() + "feedback", listener, errorListener);
        this.text = text;
    }

    /** The form body, posted as application/x-www-form-urlencoded. */
    @Override
    protected Map<String, String> getParams() {
        // Volley URL-encodes this one-entry map as the POST body.
        return Collections.singletonMap("text", text);
    }
}
