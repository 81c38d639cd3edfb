// Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): loads no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
