/*
 * Loads an interstitial and a rewarded ad through their load callbacks and keeps the ready ads in
 * static fields that every screen shares. showBigBanner and showRewardedForHd take the cached ad,
 * show it, and hand control back through the caller's callback, loading a replacement once the ad
 * has been used. displayNativeAd and attachNativeAd put a native ad into a frame, and a
 * HomeFragment keeps only the newest one.
 */
package com.video.videodownloader_appdl_lite.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import app.callback.DownloadRequestCallback;
import app.fragment.HomeFragment;
import handlers.ShowAdCallback;
import ui.ads.FullScreenAdCallback;
import ui.ads.InterstitialLoadCallback;
import ui.ads.RewardedLoadCallback;

/**
 * The app's AdMob glue: loads the interstitial ("big banner") and the rewarded ad, shows them
 * before downloads and places native ads; the flow goes on when no ad is ready.
 */
public final class Ads {
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static RewardedAd rewardedAd;
    public static InterstitialAd mInterstitialAd;
    public static NativeAd nativeAdList;

    private Ads() {
    }

    public static void initBigBanner(MainActivity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    public static void initRewarded(MainActivity activity) {
        RewardedAd.load(activity, REWARDED_ID, new AdRequest.Builder().build(), new RewardedLoadCallback());
    }

    /** Shows the interstitial if one is loaded; the downloads go on when it closes, or at once. */
    public static void showBigBanner(MainActivity activity, ShowAdCallback callback) {
        // Copied to a local so that clearing the field below still leaves this ad to show.
        InterstitialAd ad = mInterstitialAd;
        // With no activity or no ad the callback runs at once; callback must not be null.
        if (activity == null || ad == null) {
            callback.onAdClosed();
            return;
        }
        // Cleared before showing, so a second call while this ad is up goes straight to onAdClosed
        // instead of showing the same ad again.
        mInterstitialAd = null;
        ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                // The next interstitial is loaded only after the user has closed this one.
                initBigBanner(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // After a failed show the field stays null, so later calls skip straight to
                // onAdClosed until mInterstitialAd is set again.
                callback.onAdClosed();
            }
        });
        ad.show(activity);
    }

    /** Shows the rewarded ad; the HD download goes on once the reward is earned, or at once. */
    public static void showRewardedForHd(MainActivity activity, DownloadRequestCallback callback) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            callback.onComplete();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenAdCallback(callback));
        // The field is cleared, the download continued and a new ad loaded only inside this reward
        // listener.
        ad.show(activity, reward -> {
            rewardedAd = null;
            callback.onComplete();
            initRewarded(activity);
        });
    }

    public static void displayNativeAd(Fragment fragment, Context context, FrameLayout frame, NativeAd ad) {
        if (fragment instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) fragment;
            // Destroys the ad the home fragment held before, so it holds at most one.
            if (home.nativeAd != null) {
                home.nativeAd.destroy();
            }
            home.nativeAd = ad;
        }
        attachNativeAd(fragment, context, frame, ad);
    }

    public static void attachNativeAd(Fragment fragment, Context context, FrameLayout frame, NativeAd ad) {
        // With a detached fragment or a missing frame nothing is shown and the ad is destroyed.
        if (fragment.isDetached() || frame == null) {
            ad.destroy();
            return;
        }
        TextView headline = new TextView(context);
        headline.setText("Ad");
        frame.removeAllViews();
        frame.addView(headline);
        frame.setVisibility(View.VISIBLE);
    }
}
