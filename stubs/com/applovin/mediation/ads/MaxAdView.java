// Stand-in for MAX's banner view (AppLovin MAX stand-in): a real View; a load fills unless
// AppLovinSdk.noFill, and a filled banner is displayed at once, so its impression is paid.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Extras go to the networks that MAX mediates; none is mediated here. */
    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public MaxAdFormat getAdFormat() {
        return AppLovinSdkUtils.isTablet(getContext()) ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
    }

    /**
     * There is no auto-refresh here, so one load gives one impression, unlike MAX banners, which
     * refresh by default.
     */
    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (destroyed) {
                return;
            }
            if (AppLovinSdk.noFill) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, AppLovinSdk.REVENUE);
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
        }, AppLovinSdk.DELAY);
    }

    /** A destroyed banner answers no load that is still pending. */
    public void destroy() {
        destroyed = true;
    }
}
