// Stand-in for the AdColony SDK (an ad service, not rebuilt): told when a view earns its reward.
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
