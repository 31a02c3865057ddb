// Stand-in for Meta Audience Network's start-up, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
