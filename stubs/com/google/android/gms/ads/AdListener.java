/* Stand-in for the Google Mobile Ads SDK's AdListener, which can't be had here: told when an ad (here a native ad) fails to load. */
package com.google.android.gms.ads;

/**
 * This only reports load failures, unlike the SDK's AdListener, which also reports loads, opens,
 * clicks and closes.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
