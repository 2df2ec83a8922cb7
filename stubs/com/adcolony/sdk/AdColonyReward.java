// Stand-in for the AdColony SDK (an ad service, not rebuilt): the reward of a watched interstitial.
package com.adcolony.sdk;

/**
 * Carries nothing, unlike AdColony's reward, which gives a reward name and amount.
 */
public final class AdColonyReward {
}
