/* Stand-in for the Google Mobile Ads SDK's AdLoadCallback, which can't be had here: told whether a full-screen ad loaded. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
