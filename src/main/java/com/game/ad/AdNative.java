/*
 * Places a MAX native ad at the bottom of the activity's frame layout. The constructor adds a
 * vertical, bottom-gravity LinearLayout to the frame, creates the loader with this object as
 * revenue listener and a NativeListener for ad events, then requests one ad into a view built from
 * the custom layout binder. When the loader reports a load, the listener keeps the MaxAd and
 * appends the rendered view to that container, while load failures are only logged. Of the AdBase
 * entry points, isReady always returns true and load and show only log, with show also calling the
 * base show.
 */
package com.game.ad;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.game.zush_android.R;

import org.cocos2dx.javascript.AppActivity;

public class AdNative extends AdBase implements MaxAdRevenueListener {

    private static final String TAG = "===AdNative: ";
    private MaxAd loadedNativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    private ViewGroup nativeAdContainerView;
    private int retryAttempt;
    private double tempRevenue;
    /**
     * Bottom-aligned vertical container held by the activity's frame layout; loaded native ad
     * views are appended to it.
     */
    LinearLayout mExpressContainer;
    @SuppressLint("ResourceType")
    public AdNative(AppActivity appactivity) {

        Log.d(TAG, "===AdNative");

        appActivity = appactivity;
        // Built from the static AppActivity.instance rather than the passed activity, so that
        // static must already be set when this constructor runs.
        mExpressContainer = new LinearLayout(AppActivity.instance);

        mExpressContainer.setOrientation(LinearLayout.VERTICAL);
        mExpressContainer.setGravity(Gravity.BOTTOM);

        // The container is attached before the load starts, so onNativeAdLoaded can append the ad
        // view to it as soon as it arrives.
        AppActivity.instance.getFrameLayOut().addView(mExpressContainer);
        createNativeAdLoader();
        createNativeAdView();
        loadNativeAd();

    }

    private void createNativeAdLoader()
    {
        Log.d(TAG, "===createNativeAdLoader");
        nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", appActivity);
        nativeAdLoader.setRevenueListener(this);
        nativeAdLoader.setNativeAdListener(new NativeListener());

    }
    // 原生广告视图样式：native_custom_ad_view
    private MaxNativeAdView createNativeAdView()
    {
        Log.d(TAG, "===createNativeAdView");
        // Each id binds one asset view inside native_custom_ad_view for the MAX renderer to fill,
        // so these ids must match views in that layout.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_custom_ad_view )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setStarRatingContentViewGroupId( R.id.star_rating_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();

        return new MaxNativeAdView(binder, appActivity);
    }
    private void loadNativeAd()
    {
        Log.d(TAG, "===loadNativeAd");
        // A fresh view is built for each request; the loader renders the ad into it and returns it
        // through onNativeAdLoaded.
        nativeAdLoader.loadAd(createNativeAdView());
    }

    public void ClickClose()
    {
        Log.d(TAG, "===onClickClose");
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not an ad has loaded.
        return true;
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d(TAG, "===onAdRevenuePaid");
    }

    @Override
    public void show(int option) {
        super.show(option);
        Log.d(TAG, "show: ");

    }
    /**
     * Non-static inner class, so its callbacks can write loadedNativeAd and append to
     * mExpressContainer of the owning AdNative.
     */
    private class NativeListener extends MaxNativeAdListener {

        @Override
        public void onNativeAdClicked(final MaxAd ad) {
            Log.d(TAG, "===onNativeAdClicked!!!!!!");

        }


        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            Log.d(TAG, "===onNativeAdLoadFailed!!!!!!");
            Log.d(TAG, error.toString());
        }
        /**
         * Keeps the loaded ad and shows its view in mExpressContainer.
         */
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
            loadedNativeAd = ad;
            mExpressContainer.addView(nativeAdView);
        }
    }
}
