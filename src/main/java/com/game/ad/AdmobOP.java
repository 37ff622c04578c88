/*
 * Loads and shows an AdMob app-open ad in portrait from a list of ad unit ids, and reports showing
 * and closing to the game's JavaScript through the Cocos bridge. The constructor registers the
 * single configured id and starts loading. startLoad begins a pass at the last id, and fetchAd's
 * failure callback steps back to the previous id. Once every id has failed, a fresh pass is
 * scheduled after 5 seconds. The loaded ad is kept in the static instance's field, so
 * isAdAvailable and isReady reflect the most recently constructed object. show notifies the script
 * and then calls showAdIfAvailable; dismissal or a failed show clears the ad and schedules a
 * reload after 1 second.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.game.zush_android.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdmobOP extends AdBase {
    private static final String TAG = "===AdmobOP";
    /**
     * Set by the constructor and read by the load callback and isAdAvailable, so the last
     * constructed object is the one whose ad is tracked.
     */
    private static AdmobOP instance;
    private AppOpenAd appOpenAd = null;
    ArrayList<String> adids = new ArrayList<>();

    public AdmobOP(AppActivity activity) {
        instance = this;
        this.appActivity = activity;
        this.name = "AdmobOP";
        initAllAds();
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Loads the id at currentIndex unless an ad is already held, so callers must set currentIndex
     * first, as startLoad does.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // Called when an app open ad has loaded.
                        AdmobOP.instance.appOpenAd = appOpenAd;
                        AdmobOP.this.onLoadSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.toString());
                        // Fall back to the previous ad id; retry later once all ids failed.
                        currentIndex--;
                        // With three ids, failures go through indexes 2, 1 and 0; index -1 then
                        // ends the pass, reports the failure and restarts from index 2 after 5
                        // seconds.
                        if (currentIndex < 0) {
                            startLoadWithDelay(5);
                            AdmobOP.this.onLoadFailed("admob background failed");
                            return;
                        }
                        fetchAd();
                    }
                };
        AppOpenAd.load(
                appActivity, adids.get(currentIndex), getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * The id must be pushed before load, because load does nothing while the list is empty.
     */
    void initAllAds() {
        push_ad(appActivity.getString(R.string.admob_op_E1));
        load();
    }


    /**
     * True from a successful load until the ad is dismissed or fails to show; showing alone does
     * not clear it.
     */
    public boolean isAdAvailable() {
        return instance.appOpenAd != null;
    }


    /**
     * True while no more than interstitialCd seconds (30) have passed since endTime; for example,
     * 12,000 ms elapsed gives 12.0, which is within the cooldown.
     */
    public boolean isCd() {
        return (System.currentTimeMillis() - endTime) * 1.0f / 1000 <= interstitialCd;
    }

    public boolean isReady() {
        return isAdAvailable();
    }

    public void load() {
        if (adids.size() <= 0)
            return;
        startLoad();
        return;
    }

    void push_ad(String id) {
        this.adids.add(id);
    }

    /**
     * The script is told an interstitial is starting before the attempt, so it is notified even
     * when no ad is loaded and showAdIfAvailable only logs.
     */
    public void show(int type) {
        Log.d(TAG, "show: ");
        super.show(type);
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.showIntersAd()"));
            }
        });
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        // Skips when isShowing is set or nothing is loaded; the callbacks are attached just before
        // show because they belong to this particular ad object.
        if (!isShowing && isAdAvailable()) {
            Log.d(TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AdmobOP.this.onClose();
                            // Clearing the ad lets the delayed startLoad fetch a new one, since
                            // fetchAd returns early while an ad is held.
                            appOpenAd = null;
                            startLoadWithDelay(1);
                            AppActivity.instance.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reports zero revenue in USD; Locale.US keeps a decimal
                                    // point, so %g of 0.0 gives 0.00000.
                                    Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.hideIntersAd(\"%g\",\"%s\")", 0.0,"USD"));
                                    Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.intersAdClose()"));
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is closed out for the script like a dismissal, but
                            // without hideIntersAd or onClose.
                            appOpenAd = null;
                            startLoadWithDelay(1);
                            AppActivity.instance.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.intersAdClose()"));
                                }
                            });
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AdmobOP.this.onOpen();
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Log.d(TAG, "onPaidEvent: ");
                }
            });
            appOpenAd.show(appActivity);
        } else {
            Log.d(TAG, "Can not show ad.");
        }
    }

    /**
     * Index into adids of the id being loaded; it counts down and goes below zero only when a pass
     * is exhausted.
     */
    int currentIndex = 0;
    int totalNum = 0;

    /**
     * Each pass restarts at the last id, so with one id each pass is a single attempt.
     */
    void startLoad() {
        Log.d(TAG, "startLoad()");
        totalNum = adids.size();
        currentIndex = totalNum - 1;
        fetchAd();
    }

    void startLoadWithDelay(final float sec) {
        // Runs on the UI thread so that new Handler() binds to the main looper; seconds become
        // milliseconds, so 5 gives 5000 ms.
        AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad();
                    }
                }, (long) (sec * 1000));
            }
        });
    }

    /**
     * Cooldown length in seconds used by isCd.
     */
    float interstitialCd = 30;
}
