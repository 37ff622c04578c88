/*
 * Wraps a MAX rewarded ad and reports its outcome to the game's JS side. The first load() runs an
 * Amazon video bid request and attaches its response or error to the MAX ad as a local extra
 * before loading. Later loads go straight to MAX. show() zeroes the stored revenue and calls
 * showAd. onAdDisplayed clears isFinish and tells JS the ad is playing, onUserRewarded sets
 * isFinish, and onAdHidden reloads and reports success or failure to JS according to that flag,
 * with the revenue the revenue listener captured. Load failures retry after an exponential
 * backoff.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdRewarded extends AdBase implements MaxRewardedAdListener {
    private static final String TAG = "===AdRewarded: ";
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;
    /**
     * Set only by onUserRewarded and cleared on each display, so onAdHidden can tell whether this
     * showing earned the reward.
     */
    boolean isFinish = false;

    private boolean isFirstLoad = true;
    private double tempRevenue;
    public AdRewarded(final AppActivity activity) {
        appActivity = activity;
        name = "AdRewarded";
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {

            @Override
            public void onAdRevenuePaid(MaxAd ad) {

                Log.d("mmm", "奖励视频");
                // Holds the latest paid revenue until the JS callbacks read it; show() resets it
                // to 0 before each showing.
                tempRevenue = ad.getRevenue();

                activity.onAdRevenuePaid(ad);


            }
        });
        load();
    }

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        if (isFirstLoad)
        {
            isFirstLoad = false;
            DTBAdRequest loader = new DTBAdRequest();
            // Asks Amazon for a 320x480 video bid on the given slot before the first MAX load.
            loader.setSizes(new DTBAdSize.DTBVideo(320, 480, "YOUR_AMAZON_VIDEO_SLOT_ID"));
            loader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError adError) {
                    // A failed bid is still handed to MAX under amazon_ad_error, so the rewarded
                    // load goes ahead whether the bid succeeds or fails.
                    rewardedAd.setLocalExtraParameter("amazon_ad_error", adError);
                    rewardedAd.loadAd();
                }
                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {

                    rewardedAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    rewardedAd.loadAd();
                }
            });
        }else
        {
            rewardedAd.loadAd();
        }
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Requests a new ad, then reports failure to JS with the stored revenue, which is 0 unless
        // a paid event arrived after show().
        rewardedAd.loadAd();
        Log.d(TAG, "onAdDisplayFailed");
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format(Locale.US, "cc.am.showRewardAdFaild(\"%g\",\"%s\")", tempRevenue,"USD")
                );
            }
        });
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, "onAdDisplayed");
        isFinish = false;
        onOpen();
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(

                        String.format("cc.am.onRewardAdPlay()")
                );
            }
        });
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The reload is requested before the GL-thread task is posted, so a new ad is already
        // loading while JS handles the result.
        rewardedAd.loadAd();
        Log.d(TAG, "onAdHidden");
        onClose();
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
               // The outcome rests only on isFinish: success if onUserRewarded ran since the last
               // onAdDisplayed, failure otherwise, and both report the same revenue and currency.
               if (isFinish)
               {
                   Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showRewardAdSuccess(\"%g\",\"%s\")", tempRevenue,"USD"));

               }else
               {
                   Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showRewardAdFaild(\"%g\",\"%s\")", tempRevenue,"USD"));
               }
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(TAG, "onAdLoadFailed: ");
            retryAttempt++;
            // Backoff: attempt 1 waits 2^1 = 2 s and attempt 3 waits 8 s; from attempt 6 on the
            // exponent is capped at 6, so the wait stays at 64 s until onAdLoaded resets the
            // counter.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

            // A Handler built with no arguments binds to the calling thread's Looper, so the retry
            // runs on that thread after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rewardedAd.loadAd();
                }
            }, delayMillis);

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, "onAdLoaded: ");
        retryAttempt = 0;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Log.d(TAG, "onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Log.d(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.d(TAG, String.format("onUserRewarded return amount %d",reward.getAmount()));
        isFinish = true;
    }

    @Override
    public void show(int option) {
        super.show(option);
        tempRevenue = 0;
        rewardedAd.showAd();
        Log.d(TAG, "show: ");

    }
}
