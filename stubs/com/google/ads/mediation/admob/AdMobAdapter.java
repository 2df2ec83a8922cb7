// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the AdMob adapter that network extras name.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
