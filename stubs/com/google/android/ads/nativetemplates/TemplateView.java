// Stand-in for Google native ad templates (not served; an ad service is not rebuilt).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a native ad's headline on the style's background. */
public class TemplateView extends FrameLayout {
    private final android.widget.TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new android.widget.TextView(context);
        addView(headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd ad) {
        // Only the headline is shown; the published template also fills in the icon, body, rating,
        // media and call-to-action and hands the ad to its NativeAdView.
        headline.setText(ad.getHeadline());
    }
}
