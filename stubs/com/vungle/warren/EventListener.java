/* Stand-in for the Vungle SDK's publisher ad event listener, which can't be had here. */
package com.vungle.warren;

public interface EventListener {
    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);

    void onAdRewarded(String placementId);

    void onAdClosed(String placementId);

    void creativeId(String creativeId);

    void onAdEnd(String placementId, boolean willPlayAd, boolean immediate);
}
