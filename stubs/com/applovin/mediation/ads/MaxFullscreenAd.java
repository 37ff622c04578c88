// Part of the AppLovin MAX stand-in: what its full-screen ads share. A load fills unless
// AppLovinSdk.noFill; a show of a ready ad runs displayed, revenue paid, then, SHOWN ms later,
// the close; a show of an ad that is not ready answers display-failed.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (AppLovinSdk.noFill) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
            } else {
                loadedAd = new MaxAd(adUnitId, AppLovinSdk.REVENUE);
                listener.onAdLoaded(loadedAd);
            }
        }, AppLovinSdk.DELAY);
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        AppLovinSdk.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, 0), new MaxError("Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            AppLovinSdk.post(() -> close(ad), AppLovinSdk.SHOWN);
        }, AppLovinSdk.DELAY);
    }

    void close(MaxAd ad) {
        listener.onAdHidden(ad);
    }
}
