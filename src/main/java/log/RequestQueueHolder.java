package log;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue, set up as Volley.newRequestQueue does (a disk cache in
 * the cache folder's volley/, HttpURLConnection), without its class, which needs Apache's
 * HttpClient on the class path.
 */
public final class RequestQueueHolder {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static RequestQueueHolder instance;
    private final RequestQueue requestQueue;

    private RequestQueueHolder(Context context) {
        // The application context is used, so the long-lived queue keeps no reference to the
        // activity or service that was passed in.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Without start() the dispatcher threads never run and added requests are never sent.
        requestQueue.start();
    }

    /**
     * Synchronized so racing first callers cannot build two queues. The context is only used on
     * the first call.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
