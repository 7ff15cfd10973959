/*
 * Stores the outcome of an interstitial load in the shared static Ads.mInterstitialAd: the loaded
 * ad on success, null on failure, so a failed load drops any earlier ad.
 */
package ui.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.video.videodownloader_appdl_lite.ads.Ads;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback{
   @Override
   public final void onAdLoaded(InterstitialAd interstitialAd) {
      Ads.mInterstitialAd = interstitialAd;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      Ads.mInterstitialAd = null;
   }
}
