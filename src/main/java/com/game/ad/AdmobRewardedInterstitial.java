/*
 * Loads and shows an AdMob rewarded interstitial for one configured ad unit and reports the
 * outcome to the game's JavaScript through the Cocos bridge. Loading starts in the constructor. A
 * successful load stores the ad and attaches its full-screen callbacks, while a failed load clears
 * it and retries after 5 seconds. show displays the ad only when one is held, with a listener that
 * marks the reward as earned. The impression callback resets isFinish and sets isShowing, and the
 * reward sets isFinish. On dismissal isFinish picks success or failure for the script, then the ad
 * is cleared and the next one loads.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.game.zush_android.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdmobRewardedInterstitial extends AdBase {
    private static final String TAG = "===AdmobRewarInter: ";

    public AdmobRewardedInterstitial(AppActivity appActivity) {
        this.appActivity = appActivity;
        this.name = "AdmobRewarInter";
        load();
    }


    /**
     * Readiness is simply whether an ad is held; it stays non-null from a successful load until
     * dismissal or a failed show.
     */
    @Override
    public boolean isReady() {
        Log.d(TAG, "isReady: " + (rewardedInterstitialAd != null ? 1 : 0));
        return rewardedInterstitialAd != null;
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        // Each call starts a new request; it runs from the constructor, after dismissal, after a
        // failed show and 5 seconds after a failed load.
        RewardedInterstitialAd.load(appActivity, appActivity.getString(R.string.admob_interstitial_id_E1),
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        // Called when an ad has successfully loaded.
                        Log.d(TAG, "Ad was loaded.");
                        AdmobRewardedInterstitial.this.onLoadSuccess();
                        // From here until dismissal or a failed show, isReady returns true.
                        rewardedInterstitialAd = ad;
                        // Callbacks are attached to each loaded ad, since every load produces a
                        // new ad object.
                        rewardedInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d(TAG, "Ad was clicked.");
                                        AdmobRewardedInterstitial.this.onClick();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        // Cleared so isReady is false until the load started at
                                        // the end of this callback completes.
                                        rewardedInterstitialAd = null;
                                        AdmobRewardedInterstitial.this.onClose();
                                        isShowing = false;
                                        // Records the close time in the shared AdSDK field.
                                        AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                                        Log.d(TAG, "onRewardedVideoAdClosed: value=" + (isFinish ? 1 : 0));
                                        AppActivity.instance.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // isFinish is true only if the reward listener fired
                                                // after the last impression; closing early leaves it
                                                // false and sends showRewardAdFaild with 0.00000 and
                                                // USD.
                                                if (isFinish) {
                                                    Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showRewardAdSuccess(\"%g\",\"%s\")", 0.0,"USD"));
                                                } else {
                                                    Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showRewardAdFaild(\"%g\",\"%s\")", 0.0, "USD"));
                                                }
                                            }
                                        });
                                        load();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        AppActivity.instance.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showRewardAdFaild(\"%g\",\"%s\")", 0.0,"USD"));
                                            }
                                        });
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        // Clearing before load keeps isReady false until a
                                        // replacement arrives; isShowing is not changed on this
                                        // path.
                                        rewardedInterstitialAd = null;
                                        load();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d(TAG, "Ad recorded an impression.");
                                        // Reset at impression so a reward from an earlier showing
                                        // cannot count for this one.
                                        isFinish = false;
                                        isShowing = true;
                                        AdmobRewardedInterstitial.this.onOpen();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        // Tells the script that playback began; like every bridge
                                        // call in this code, it goes through runOnGLThread.
                                        AppActivity.instance.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.onRewardAdPlay()"));
                                            }
                                        });
                                        Log.d(TAG, "Ad showed fullscreen content.");
                                    }
                                });

                        rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Clearing keeps isReady false during the retry wait.
                        rewardedInterstitialAd = null;
                        AdmobRewardedInterstitial.this.onLoadFailed(loadAdError.getMessage());
                        // Retry loading after 5 seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                load();
                            }
                        }, 5000);
                    }
                });

    }

    @Override
    public void show(int type) {
        super.show(type);
        Log.d(TAG, "show: ");
        // Without a held ad, nothing is shown and no script callback fires; only super.show runs.
        if (isReady()) {
            rewardedInterstitialAd.show(appActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Fires only when the user earns the reward; the dismissal callback reads this
                    // flag.
                    isFinish =true;
                }
            });
        }
    }

    /**
     * Reward-earned flag for the current showing: reset at impression, set by the reward listener
     * and read at dismissal.
     */
    boolean isFinish = false;
    private RewardedInterstitialAd rewardedInterstitialAd;
}
