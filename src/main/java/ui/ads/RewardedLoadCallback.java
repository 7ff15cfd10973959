/*
 * Keeps the shared Ads.rewardedAd in step with the latest rewarded load: the ad on success, null
 * on failure with the error logged; FullScreenAdCallback also clears it when showing fails.
 */
package ui.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.video.videodownloader_appdl_lite.ads.Ads;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      // Handle the error.
      Log.d("ADS_PAGE_NATIV_LST", loadAdError.toString());
      Ads.rewardedAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd rewardedAd) {
      Ads.rewardedAd = rewardedAd;
      Log.d("ADS_PAGE_NATIV_LST", "Ad was loaded.");
   }

}
