// Stand-in for the AdColony SDK (an ad service, not rebuilt): showing it is watched to the end and rewarded.
package com.adcolony.sdk;

public final class AdColonyInterstitial {

    private boolean expired;

    AdColonyInterstitial() {
    }

    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        if (AdColony.rewardListener != null) {
            // Rewards inside show(), before it returns; the real SDK rewards later.
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
