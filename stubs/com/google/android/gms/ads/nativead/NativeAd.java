/* Stand-in for the Google Mobile Ads SDK's NativeAd, which can't be had here: a loaded native ad. */
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    /**
     * destroy does nothing in this stub, while the SDK's frees the loaded ad.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
