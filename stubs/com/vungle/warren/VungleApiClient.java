/* Stand-in for the Vungle SDK's API client, which can't be had here: posts analytics through OkHttp (with RetryAfterInterceptor) to the URL the caller sets. */
package com.vungle.warren;

import android.content.Context;

import com.google.gson.JsonArray;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import device.DeviceInfo;
import network.ApiResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import persistence.CacheManager;
import persistence.Repository;
import ui.UiContext;

/**
 * Sends analytics as a JSON POST to analyticsUrl, adding User-Agent when set; this stub's
 * constructor ignores all its arguments, unlike the SDK client, which keeps them.
 */
public class VungleApiClient {
    public static final String TAG = "VungleApiClient";
    public final Map<String, Long> retryAfterTimes = new ConcurrentHashMap<>();
    public volatile String userAgent;
    public String analyticsUrl;
    public final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryAfterInterceptor(this)).build();

    public interface Call {
        ApiResponse execute() throws IOException;
    }

    public VungleApiClient(Context context, CacheManager cacheManager, Repository repository, UiContext uiContext, DeviceInfo deviceInfo) {}

    public Call sendAnalytics(JsonArray events) {
        return () -> {
            Request.Builder request = new Request.Builder().url(analyticsUrl)
                    .post(RequestBody.create(events.toString(), MediaType.parse("application/json")));
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            try (Response response = client.newCall(request.build()).execute()) {
                return new ApiResponse(response);
            }
        };
    }
}
