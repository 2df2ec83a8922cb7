// Stand-in for the InMobi SDK (an ad service, not rebuilt).
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {

    private InMobiSdk() {
    }

    /**
     * Does nothing here; InMobi's init starts its SDK with the account id.
     */
    public static void init(Context context, String accountId) {
    }
}
