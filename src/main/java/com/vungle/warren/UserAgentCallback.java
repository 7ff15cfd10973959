/*
 * Receives the device user agent string asynchronously and stores it on the API client.
 */
package com.vungle.warren;

import android.util.Log;

import callback.ValueCallback;

public final class UserAgentCallback implements ValueCallback {
    public final VungleApiClient apiClient;

    public UserAgentCallback(VungleApiClient vungleApiClient) {
        this.apiClient = vungleApiClient;
    }

    @Override
    public final void onValue(Object obj) {
        String userAgent = (String) obj;
        // On null, the client's current user agent is kept unchanged and only an error is logged.
        if (userAgent == null) {
            Log.e("com.vungle.warren.r1", "Cannot Get UserAgent. Setting Default Device UserAgent");
            return;
        }
        this.apiClient.userAgent = userAgent;
    }
}
