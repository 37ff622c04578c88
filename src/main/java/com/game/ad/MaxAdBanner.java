/*
 * Shows an AppLovin MAX banner at the bottom of the activity's frame layout, requesting an Amazon
 * DTB bid before each load. show and load both rebuild the banner. Any previous view's container
 * is removed and the view destroyed, and a new view is created, wrapped in a bottom-aligned
 * vertical layout and added. Then the bid request runs, and the MAX view loads with either its
 * response or its error. The class itself is the view's listener; only onAdLoaded does more than
 * log, passing the ad's revenue to the game's JavaScript.
 */
package com.game.ad;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.game.zush_android.R;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MaxAdBanner extends AdBase  implements  MaxAdViewAdListener{
    private static final String TAG = "===MaxAdBanner: ";

   /**
    * Current banner; it is replaced on every createBannerAd call and is null until the first one.
    */
   private   MaxAdView  adView;

    public MaxAdBanner(AppActivity appActivity) {
     this.name = "MaxAdBanner";

     this.appActivity = appActivity;
    }

    @Override
    public void load() {
        createBannerAd();
    }

    /**
     * Always true, so show never waits for a loaded banner.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(int type) {
        super.show(type);
        Log.d(TAG, "show: ");
        // Each call creates a new view and layout in place of the previous banner.
        load();
    }

    void createBannerAd() {
        Log.d(TAG, "createBannerAd");
        if (adView != null) {
            // The view sits inside its own LinearLayout, so removing its parent detaches the whole
            // wrapper added by the previous call.
            AppActivity.instance.getFrameLayOut().removeView((View) adView.getParent());
            adView.destroy();
        }
        adView = new MaxAdView("c17eebc22edeee07", appActivity);
        adView.setListener(this);
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                Log.d("mmm", "banner广告");
                appActivity.onAdRevenuePaid(ad);
            }
        });
        // Height comes from the banner_height dimension resource, and the width fills the parent.
        int height = appActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        adView.setExtraParameter("adaptive_banner", "true");
        adView.setLocalExtraParameter("adaptive_banner_width", 400);

        // Banner height on phones and tablets is 50 and 90, respectively
        MaxAdFormat adFormat = AppLovinSdkUtils.isTablet(appActivity) ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
        adView.getAdFormat().getAdaptiveSize( 400, adView.getContext()).getHeight();

        // The bid slot size uses the phone or tablet format chosen above, not the adaptive layout
        // size.
        final AppLovinSdkUtils.Size size = adFormat.getSize();
        DTBAdSize dtbAdSize;
        {

            // A transparent background, so only the ad content covers the game.
            adView.setBackgroundColor(Color.argb(0,0,0,0));
            LinearLayout layout = new LinearLayout(AppActivity.instance);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Bottom gravity pushes the banner to the lower edge of its wrapper.
            layout.setGravity(Gravity.BOTTOM);
            layout.addView(adView);
            AppActivity.instance.getFrameLayOut().addView(layout);
            dtbAdSize = new DTBAdSize(size.getWidth(), size.getHeight(),"84b0da45-72c4-4a54-93c1-7b6411cc9b22");
        }

        // Request an Amazon bid first, then load the MAX banner with its result.
        final DTBAdRequest adLoader = new DTBAdRequest();
        adLoader.setSizes(dtbAdSize);
        adLoader.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(@NonNull final AdError adError) {
                // The MAX load runs on both outcomes, so a failed bid still leads to a banner
                // request; the error or the response is passed as a local extra parameter.
                adView.setLocalExtraParameter("amazon_ad_error", adError);
                adView.loadAd();
            }

            @Override
            public void onSuccess(@NonNull final DTBAdResponse dtbAdResponse) {
                adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                adView.loadAd();
            }
        });
    }


    /**
     * Acts on the view built by the last show or load; a later show replaces the hidden view with
     * a new one, which starts visible.
     */
    public void hide() {
        // The view keeps its layout space and stays attached.
        adView.setVisibility(View.INVISIBLE);
    }

    // MAX Ad Listener
    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        Log.d(TAG, "onAdLoaded");

        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Revenue is formatted with %g under Locale.US, so 0.0012 becomes 0.00120000, and
                // is sent with USD.
                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "cc.am.showBannerCallBack(\"%g\",\"%s\")", maxAd.getRevenue(), "USD"));
            }
        });

    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        Log.d(TAG, "onAdDisplayed");
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        Log.d(TAG, "onAdHidden");
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
        Log.d(TAG, "onAdClicked");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d(TAG, "onAdLoadFailed");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        Log.d(TAG, "onAdDisplayFailed");
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
        Log.d(TAG, "onAdExpanded");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        Log.d(TAG, "onAdCollapsed");
    }

    /**
     * Leaves appActivity and name unset; only the public constructor sets them.
     */
    private MaxAdBanner() {
    }
}
