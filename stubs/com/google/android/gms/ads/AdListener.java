// Stand-in for Google Mobile Ads (an ad service, not rebuilt): what an interstitial tells its app.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed is here; Google's listener also has load and open callbacks.
     */
    public void onAdClosed() {
    }
}
