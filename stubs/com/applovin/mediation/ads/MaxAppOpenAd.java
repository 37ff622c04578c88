// Stand-in for MAX's app-open ad (AppLovin MAX stand-in; behaviour in MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
