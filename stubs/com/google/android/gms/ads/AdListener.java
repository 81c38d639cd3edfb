// Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): loads no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
