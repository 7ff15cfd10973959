/* Stand-in for the Google Mobile Ads SDK's LoadAdError, which can't be had here: an error met while loading an ad. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
