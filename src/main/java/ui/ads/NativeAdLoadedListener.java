/*
 * Carries the fragment, context and target frame captured when a native ad is requested to the
 * moment the ad arrives, then passes them with the ad to one of two Ads methods chosen by type.
 */
package ui.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.video.videodownloader_appdl_lite.ads.Ads;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

   public final Context context;
   public final Fragment fragment;
   public final FrameLayout frameLayout;
   public final int type;

   public NativeAdLoadedListener(Fragment fragment, Context context, FrameLayout frameLayout, int type) {
      this.type = type;
      this.fragment = fragment;
      this.context = context;
      this.frameLayout = frameLayout;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd nativeAd) {
      // Type 0 goes to displayNativeAd; every other value, negatives included, goes to
      // attachNativeAd.
      switch(this.type) {
      case 0:
         Ads.displayNativeAd(this.fragment, this.context, this.frameLayout, nativeAd);
         return;
      default:
         Ads.attachNativeAd(this.fragment, this.context, this.frameLayout, nativeAd);
      }
   }
}
