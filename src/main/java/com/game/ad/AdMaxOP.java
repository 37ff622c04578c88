/*
 * Wraps a MAX app-open ad as an AdBase that the game's JS side shows like an interstitial. The
 * constructor attaches the listeners and starts the first load. show() zeroes the stored revenue,
 * calls showAd and notifies JS. The SDK then drives the callbacks: a display goes through onOpen,
 * and a hide goes through onClose, reloads and sends the revenue and a close call to JS. A failed
 * display or load also requests a new ad at once.
 */
package com.game.ad;

import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdMaxOP extends AdBase implements LifecycleObserver, MaxAdListener {
    private static final String TAG = "===Admaxop ";
    private MaxAppOpenAd opAd;
    private int retryAttempt;
    private double tempRevenue;

    public AdMaxOP(final AppActivity activity) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appActivity = activity;
        name = "AdInterstitial";
        isShowing = false;
        // One ad object is created here and reused; every reload below calls loadAd on this same
        // instance.
        opAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", activity);
        opAd.setListener(this);
        opAd.setRevenueListener(new MaxAdRevenueListener() {

            @Override
            public void onAdRevenuePaid(MaxAd ad) {

                Log.d("mmm", "开屏广告");
                // Keeps the paid revenue so onAdHidden can pass it to JS; show() zeroes it.
                tempRevenue = ad.getRevenue();

                activity.onAdRevenuePaid(ad);


            }
        });
        load();
    }

    @Override
    public boolean isReady() {
        Log.d(TAG, "isReady: " + opAd.isReady());
        return opAd.isReady();
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        opAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d(TAG, "display failed: ");
        // Requests a new ad before notifying JS; on a failed display JS gets only the close call,
        // with no revenue report.
        load();
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format("cc.am.intersAdClose()")
                );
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
                // Locale.US keeps the dot as the decimal separator, and %g prints six significant
                // digits, so a revenue of 0.0123 is sent as "0.0123000".
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format(Locale.US, "cc.am.hideIntersAd(\"%g\",\"%s\")", tempRevenue,"USD")
                );
                // Runs in the same GL-thread task right after hideIntersAd, so JS receives the
                // revenue before the close.
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format("cc.am.intersAdClose()")
                );
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(TAG, "loadFailed: ");
        // Requests a new ad immediately, with no delay between attempts.
        load();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, "loaded: ");
        retryAttempt = 0;
    }

    @Override
    public void show(int option) {
        super.show(option);
        Log.d(TAG, "show: ");
        tempRevenue = 0;
        opAd.showAd();

        // JS is told the ad is showing right after showAd is requested, before the SDK confirms
        // the display through onAdDisplayed.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format("cc.am.showIntersAd()")
                );
            }
        });
    }
}
