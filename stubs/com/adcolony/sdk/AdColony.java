// Stand-in for the AdColony SDK (an ad service, not rebuilt): every interstitial request fills at once.
package com.adcolony.sdk;

import android.app.Activity;

public final class AdColony {

    static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Fills inside the call, on the caller's thread; the real SDK answers a request later.
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
