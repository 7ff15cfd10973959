/* Stand-in for the Google Mobile Ads SDK's RewardedAd, which can't be had here: loads on the main looper; shown once, it rewards the user before dismissal. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private final RewardItem rewardItem = new RewardItem() {
    };
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * The context and request are ignored here, unlike the SDK, which sends the request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        MobileAds.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.show(activity, shown, callback, () -> listener.onUserEarnedReward(rewardItem));
        shown = true;
    }
}
