/* Stand-in for the Google Mobile Ads SDK's MobileAds, which can't be had here: ads load on the main looper unless a test sets failLoads; a shown ad is a plain dialog that reports shown and impression, and reward and dismissal once the user closes it. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class MobileAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    // For tests: makes every ad load fail with "no fill".
    public static volatile boolean failLoads;

    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the SDK, whose initialize starts its own setup.
     */
    public static void initialize(Context context) {
    }

    // Stand-in helper: answers a load request for adUnitId on the main looper.
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid ad unit ID.", DOMAIN));
            } else if (failLoads) {
                failed.accept(new LoadAdError(3, "No fill.", DOMAIN));
            } else {
                loaded.run();
            }
        });
    }

    // Stand-in helper: shows a full-screen ad once on the main looper; the user then closes it.
    public static void show(Activity activity, boolean shownBefore, FullScreenContentCallback callback, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shownBefore || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(shownBefore ? 1 : 0,
                            shownBefore ? "The ad has already been shown." : "The activity is not running.", DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            new AlertDialog.Builder(activity)
                    .setTitle("Ad")
                    .setMessage(reward != null ? "A rewarded ad (a stand-in): closing it earns the reward" : "An ad (a stand-in)")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(dialog -> {
                        if (reward != null) {
                            reward.run();
                        }
                        if (callback != null) {
                            callback.onAdDismissedFullScreenContent();
                        }
                    })
                    .show();
        });
    }
}
