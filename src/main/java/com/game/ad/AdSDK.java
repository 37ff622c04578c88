/*
 * Static facade that the game's JS side calls to check and show ads through a single AdSDK
 * instance. init() creates that instance once, registers Amazon ads for MAX mediation, starts the
 * AppLovin SDK and builds the AdMob rewarded interstitial. The MAX interstitial, rewarded, banner
 * and app-open wrappers are created only in the SDK callback. Ready checks answer JS through cc.am
 * callbacks and prefer the MAX interstitial over the app-open ad, and the MAX rewarded ad over the
 * AdMob one. Each show stamps lastShowTime, which the background checks compare against adCd
 * seconds as a cooldown, and runs the actual show on the UI thread.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdSDK {

    /**
     * Cooldown in seconds, multiplied by 1000 for comparison with millisecond gaps, so with 3 a
     * show within 3000 ms of the last one fails the background checks.
     */
    int adCd = 3;
    private static final String TAG = "===AdSDK: ";
    public static AdSDK instance;
    public AppActivity appActivity;
    private AdBase interstitial;
    private AdBase maxAdOp;
    private AdBase rewarded;
    private AdBase admobRewardedInterstitial;
    private AdBase banner;
    private AdBase nativead;

    /**
     * Millisecond time of the last show request, shared by every show path; it starts at 0, so the
     * first cooldown check always sees a gap far above adCd.
     */
    static long lastShowTime;
    private Handler handler = new Handler();

    /**
     * Remembers a showBanner call made before the banner exists, so the SDK init callback can show
     * the banner once it is built.
     */
    private boolean showBanner = false;



    AdSDK() {

    }
    /**
     * Relies on banner being the MaxAdBanner created in the SDK init callback.
     */
    public static void hideBanner()
    {
        ((MaxAdBanner) instance.banner).hide();
    }
    public static void init(final AppActivity activity)
    {
        // Later calls return at once, so the first activity passed is the one kept.
        if (instance != null) return;
        instance = new AdSDK();
        instance.appActivity = activity;

        // The Amazon setup runs here, before AppLovin init, so it is in place before the rewarded
        // wrapper created in the callback below makes its Amazon bid request.
        AdRegistration.getInstance("YOUR_AMAZON_APP_KEY", activity);
        AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));

        AdRegistration.setMRAIDSupportedVersions(new String[] { "1.0", "2.0", "3.0" });
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // The MAX ad objects exist only after SDK init; apart from the rewarded calls and
                // showBanner, the static calls below dereference null if JS calls them before this
                // callback.
                instance.interstitial = new AdInterstitial(activity);
                instance.rewarded = new AdRewarded(activity);
                instance.banner = new MaxAdBanner(activity);
                instance.maxAdOp = new AdMaxOP(activity);

                if (instance.showBanner)
                {
                    instance.banner.show(0);
                }

            }
        } );

        // An empty list registers no AdMob test devices.
        List<String> testDeviceIds = Arrays.asList();
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Built synchronously, unlike the MAX wrappers, so admobRewardedInterstitial is non-null
        // as soon as init returns.
        instance.admobRewardedInterstitial = new AdmobRewardedInterstitial(activity);


    }
    public static synchronized boolean isBackgroundReady()
    {
        long diff = Calendar.getInstance().getTimeInMillis() - lastShowTime;// 与上次显示的时间隔
        // Example: with adCd 3, a last show 2500 ms ago gives diff 2500 <= 3000, so this returns
        // false; at 3001 ms it goes on to the isShowing and readiness checks.
        if (diff <= (AdSDK.instance.adCd * 1000)) return false;


        if (AdSDK.instance.interstitial.isShowing) return false;
        return AdSDK.instance.interstitial.isReady();
    }
    /**
     * Falls back to the app-open ad, so JS hears success if either one can show; evalString is
     * called on the caller's thread, not posted to the GL thread.
     */
    public static synchronized void isInterstitialReady(){
        boolean isReady = AdSDK.instance.interstitial.isReady();
        if (!isReady)isReady = AdSDK.instance.maxAdOp.isReady();
        if (isReady) {
            Log.d("ccc","ccc");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getInterAdSuccess()"));
        }else {
            Log.d("ddd","ddd");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getInterAdFaild()"));
        }
    }
    public static synchronized void isMaxInterstitialReady()
    {
        boolean isReady = AdSDK.instance.interstitial.isReady();
        if (isReady) {
            Log.d("ccc","ccc");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getInterAdSuccess()"));
        }else {
            Log.d("ddd","ddd");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getInterAdFaild()"));
        }

    }
    public static synchronized void isRewardedReady()
    {
        // The null check covers calls before SDK init finishes, when only the AdMob rewarded
        // interstitial is consulted.
        boolean isReady = AdSDK.instance.rewarded != null && AdSDK.instance.rewarded.isReady();
        if (!isReady) {
            Log.d("isRewardedReady","aaa");
            isReady = AdSDK.instance.admobRewardedInterstitial.isReady();
        }else
        {
            Log.d("isRewardedReady","bbb");
        }
        if (isReady) {
            Log.d("isRewardedReady","ccc");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getRewardAdSuccess()"));
        }
        else
        {
            Log.d("isRewardedReady","ddd");
            Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.am.getRewardAdFaild()"));
        }
    }
    private void realShowBackground(int delay)
    {
        Log.d(TAG, "realShowBackground: ");




    }

    /**
     * Asks JS through backADShouldShow only when the cooldown has passed and no interstitial is
     * showing, then shows the MAX interstitial, or the app-open ad if only that one is ready.
     */
    public static void showBackground()
    {
        Log.d(TAG, "mmm showBackground: ");
        boolean flag = true;
        long diff = Calendar.getInstance().getTimeInMillis() - lastShowTime;// 与上次显示的时间隔
        if (diff <= (AdSDK.instance.adCd * 1000)) {// 冷却时间未过
            Log.d(TAG, "mmm 1: ");
            flag = false;
        }
        if (AdSDK.instance.interstitial.isShowing) {// 广告已经在显示

            Log.d(TAG, "mmm 2: ");
            flag = false;
        }
        if (flag) {


            Log.d(TAG, "mmm 3: ");
            AppActivity.instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "mmm 4: ");
                    Cocos2dxJavascriptJavaBridge.evalString(

                            String.format("cc.am.backADShouldShow()")
                    );
                }
            });
        }


        if (flag)// 广告可以显示
        {
            // JS has already been notified whenever flag is true, even if neither ad is ready
            // here; lastShowTime is stamped only when a show is actually posted.
            if (AdSDK.instance.interstitial.isReady()) {
                final AdBase temp = AdSDK.instance.interstitial;

                if (temp != null) {
                    lastShowTime = Calendar.getInstance().getTimeInMillis();
                    AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            temp.show(0);
                        }
                    });

                }
            }else if (AdSDK.instance.maxAdOp.isReady()) {
                final AdBase temp = AdSDK.instance.maxAdOp;

                if (temp != null) {
                    lastShowTime = Calendar.getInstance().getTimeInMillis();
                    AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            temp.show(0);
                        }
                    });

                }
            }

        }
    }

    public static void showBanner() {

        // Before SDK init, banner is null and this only sets the flag that the init callback
        // checks; after that it shows the banner directly.
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.banner == null ) {
                    instance.showBanner = true;
                }else
                instance.banner.show(0);
            }
        });
    }
    public static void showInterstitial()
    {
        Log.d(TAG, "showInterstitial");
        long diff = Calendar.getInstance().getTimeInMillis() - lastShowTime;// 与上次显示的时间隔
        if (diff <= (AdSDK.instance.adCd * 1000)){
            Log.d(TAG, "showInterstitial   1");
        }

        if (AdSDK.instance.interstitial.isShowing) {
            Log.d(TAG, "showInterstitial   2");
        }
        // Shows the MAX interstitial if it is ready; otherwise it posts show() on the app-open
        // wrapper without checking readiness, and lastShowTime is stamped in both branches.
        if (AdSDK.instance.interstitial.isReady())
        {
            final AdBase temp = AdSDK.instance.interstitial;
            if (temp != null)
            {
                lastShowTime = Calendar.getInstance().getTimeInMillis();
                AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        temp.show(0);
                    }
                });

            }
        }else
        {
            final AdBase temp = AdSDK.instance.maxAdOp;

            if (temp != null) {
                lastShowTime = Calendar.getInstance().getTimeInMillis();
                AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        temp.show(0);
                    }
                });

            }
        }
    }
    public static void showRewarded()
    {
        // Prefers the MAX rewarded ad and falls back to the AdMob rewarded interstitial; if
        // neither is ready, nothing is shown and JS is not told.
        if (AdSDK.instance.rewarded != null && AdSDK.instance.rewarded.isReady())
        {
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instance.rewarded.show(0);
                }
            });
        }else if (instance.admobRewardedInterstitial.isReady())
        {
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instance.admobRewardedInterstitial.show(0);
                }
            });
        }

    }



}
