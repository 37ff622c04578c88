/*
 * Wraps one MAX interstitial: it starts loading when built, loads again after every close, display
 * failure and load failure, and relays each show and close to the Cocos JS layer on the GL thread.
 * The revenue of the current show waits in tempRevenue between the paid callback and the close,
 * where JS receives it.
 */
package com.game.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * MAX interstitial, the ad AdSDK shows first; like its app-open sibling AdMaxOP it reports to the
 * Cocos JS layer through the cc.am interstitial callbacks.
 */
public class AdInterstitial extends AdBase implements MaxAdListener {
    private static final String TAG = "===AdInterstitial: ";
    private MaxInterstitialAd interstitialAd;
    /**
     * Revenue of the current show: zeroed by show, set by the paid callback, read on hide; a show
     * with no paid callback reports 0.
     */
    private double tempRevenue;

    public AdInterstitial(final AppActivity activity) {
        appActivity = activity;
        name = "AdInterstitial";
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                tempRevenue = ad.getRevenue();
                activity.onAdRevenuePaid(ad);
            }
        });
        // Loading starts at construction, so isReady can turn true without any caller asking for a
        // load.
        load();
    }

    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        onClick();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d(TAG, "display failed: ");
        load();
        // A failed display sends only intersAdClose, with no hideIntersAd, so a failed show still
        // ends with the callback a completed show sends last.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.intersAdClose()"));
            }
        });
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, "displayed: ");
        onOpen();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        onClose();
        Log.d(TAG, "hide: ");
        load();
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Locale.US keeps a decimal point in every device locale; %g gives six significant
                // digits, so 0.0025 becomes "0.00250000" and 0 becomes "0.00000".
                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.hideIntersAd(\"%g\",\"%s\")", tempRevenue, "USD"));
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.intersAdClose()"));
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(TAG, "loadFailed: " + error);
        onLoadFailed(String.valueOf(error));
        // Each failure starts the next load at once, with no delay between tries.
        load();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, "loaded: ");
        onLoadSuccess();
    }

    @Override
    public void show(int option) {
        super.show(option);
        // Zeroed first so this show's close cannot report the previous show's revenue.
        tempRevenue = 0;
        interstitialAd.showAd();
        // showIntersAd is sent as soon as the show is asked for, before MAX reports the display;
        // if the display then fails, onAdDisplayFailed sends the close.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.showIntersAd()"));
            }
        });
    }
}
