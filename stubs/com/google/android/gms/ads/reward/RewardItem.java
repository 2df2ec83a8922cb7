// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the reward a watched video gives.
package com.google.android.gms.ads.reward;

/**
 * Empty, unlike Google's reward item, which gives the reward type and amount.
 */
public final class RewardItem {
}
