/*
 * OkHttp interceptor that applies server back-off requests per URL path. After a throttling or
 * server-error response that carries a numeric Retry-After header, it records a deadline in the
 * API client's shared map. Until that deadline passes, calls to the same path get a synthetic busy
 * response and never reach the network.
 */
package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RetryAfterInterceptor implements Interceptor {
    public final VungleApiClient apiClient;

    public RetryAfterInterceptor(VungleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String retryAfter;
        long waitSeconds;
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        Long retryAfterTime = this.apiClient.retryAfterTimes.get(encodedPath);
        if (retryAfterTime != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Truncates to whole seconds, so a deadline 2500 ms away gives 2 and blocks the call.
            // A deadline 800 ms away gives 0, which drops the entry and lets the call through.
            waitSeconds = TimeUnit.MILLISECONDS.toSeconds(retryAfterTime.longValue() - currentTimeMillis);
            if (waitSeconds > 0) {
                // The synthetic reply reuses status 500 and a Retry-After header holding the
                // remaining seconds, so callers can handle it the same way as a real busy server.
                return new okhttp3.Response.Builder().request(request).addHeader("Retry-After", String.valueOf(waitSeconds)).code(500).protocol(Protocol.HTTP_1_1).message("Server is busy").body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"Error\":\"Retry-After\"}")).build();
            }
            // Expired entries are removed here, so the map only grows when the server asks for a
            // delay.
            this.apiClient.retryAfterTimes.remove(encodedPath);
        }
        Response response = chain.proceed(request);
        if (response != null) {
            int code = response.code();
            if (code == 429 || code == 500 || code == 502 || code == 503) {
                retryAfter = response.headers().get("Retry-After");
                if (!TextUtils.isEmpty(retryAfter)) {
                    try {
                        // Only a plain integer count of seconds is accepted. Any other header text
                        // is logged and ignored, and zero or negative values set no deadline.
                        long seconds = Long.parseLong(retryAfter);
                        if (seconds > 0) {
                            this.apiClient.retryAfterTimes.put(encodedPath, Long.valueOf(System.currentTimeMillis() + (seconds * 1000)));
                        }
                    } catch (NumberFormatException unused) {
                        Log.d("com.vungle.warren.r1", "Retry-After value is not an valid value");
                    }
                }
            }
        }
        return response;
    }
}
