// Stand-in for the InMobi SDK (an ad service, not rebuilt): why a load failed.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {

    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
