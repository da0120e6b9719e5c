// Stand-in for Google Mobile Ads (play-services-ads), which is not served here; ad services are not rebuilt.
// No ad ever loads here, so ManageServer.mInterstitialAd stays null.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    /**
     * The real class also has a static load and further abstract members.
     */
    public abstract void show(Activity activity);
}
