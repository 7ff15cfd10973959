package ui.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.video.videodownloader_appdl_lite.ads.Ads;

/**
 * Only the failure path changes state: it clears the shared rewarded ad and notifies the listener.
 * All other callbacks just log.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

   public final AdShowListener callback;

   public FullScreenAdCallback(AdShowListener callback){
      this.callback = callback;
   }

   @Override
   public final void onAdClicked() {
      // Called when a click is recorded for an ad.
      Log.d("ADS_PAGE_NATIV_LST", "Ad was clicked.");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // Called when ad is dismissed.
      Log.d("ADS_PAGE_NATIV_LST", "Ad dismissed fullscreen content.");
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Called when ad fails to show.
      Log.e("ADS_PAGE_NATIV_LST", "Ad failed to show fullscreen content.");
      // Clearing the slot keeps the failed ad from being offered again.
      Ads.rewardedAd = null;
      // With no listener, the failure is only logged.
      if(callback != null) {
         callback.onAdShowFailed();
      }
   }

   @Override
   public final void onAdImpression() {
      // Called when an impression is recorded for an ad.
      Log.d("ADS_PAGE_NATIV_LST", "Ad recorded an impression.");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      // Called when ad is shown.
      Log.d("ADS_PAGE_NATIV_LST", "Ad showed fullscreen content.");
   }

}
