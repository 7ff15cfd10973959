/*
 * When a native ad fails to load, logs the failure under two tags and destroys the shared
 * Ads.nativeAdList if one is held; the reference itself is left set.
 */
package ui.ads;

import logging.AppLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.video.videodownloader_appdl_lite.ads.Ads;

public final class NativeAdListListener extends AdListener {
   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      AppLog.log("ADS_PAGE_NATIV_LST", "showNativeInListFilesBanner   4");
      AppLog.log("NATIV_LST", "onAdFailedToLoad  4");
      AppLog.log("NATIV_LST", "onAdFailedToLoad  4");
      if (Ads.nativeAdList != null){
         Ads.nativeAdList.destroy();
      }
   }
}
