// Stand-in for the ad SDK's AudienceNetworkAds: there is no ad service to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the real call starts the SDK's setup.
     */
    public static void initialize(Context context) {
    }
}
