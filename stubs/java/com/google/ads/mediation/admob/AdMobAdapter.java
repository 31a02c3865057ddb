// Stand-in for the Google Mobile Ads AdMob adapter: the app uses its class only as the key of a
// request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
