// Stand-in for the AdColony SDK (an ad service, not rebuilt): the zone of a request that was not filled.
package com.adcolony.sdk;

public final class AdColonyZone {
}
