// Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Every load ends in the listener's failure: no ad comes. */
public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The failure is reported at once, within this call, and the forNativeAd listener is ignored;
     * the library's loader reports later, after a network request, and can deliver an ad.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError("No ad to show."));
        }
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
