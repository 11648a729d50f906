// Plain stand-in for the Google Mobile Ads SDK, an ad service that can't be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner. The stand-in's ad is blank: a loaded banner is an empty view of the ad's height. */
public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (!adUnitId.isEmpty() && adSize != null) {
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
        }
    }

    public void destroy() {
        setMinimumHeight(0);
    }
}
