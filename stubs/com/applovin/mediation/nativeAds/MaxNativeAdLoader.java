// Stand-in for MAX's native ad loader (AppLovin MAX stand-in): a load fills the given view unless
// AppLovinSdk.noFill, and its impression is paid once it is handed over.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(MaxNativeAdView view) {
        AppLovinSdk.post(() -> {
            if (AppLovinSdk.noFill) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError("No fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, AppLovinSdk.REVENUE);
            nativeAdListener.onNativeAdLoaded(view, ad);
            revenueListener.onAdRevenuePaid(ad);
        }, AppLovinSdk.DELAY);
    }
}
