/*
 * Drives AdSDK's static calls as the game's JavaScript would, and checks which cc.am scripts reach
 * the bridge and in what order. Each test launches AppActivity, usually lets the first loads
 * answer, and may set the no-fill switches of MAX, AdMob or the Amazon bid to force failures. idle
 * advances the main looper so delayed callbacks run, and ShadowLog.reset empties the script list
 * between phases.
 */
package com.game.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdRegistration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The game's static calls on AdSDK, from a launched AppActivity. */
public class AdSDKTest extends LaunchedApp {
    private static final String INTER_SUCCESS = "cc.am.getInterAdSuccess()";
    private static final String INTER_FAILED = "cc.am.getInterAdFaild()";
    private static final String SHOW_INTER = "cc.am.showIntersAd()";
    /**
     * 0.0025 formatted with %g under Locale.US, as the interstitial's hide callback reports it.
     */
    private static final String HIDE_INTER = "cc.am.hideIntersAd(\"0.00250000\",\"USD\")";
    private static final String INTER_CLOSE = "cc.am.intersAdClose()";
    private static final String BANNER_LOADED = "cc.am.showBannerCallBack(\"0.00250000\",\"USD\")";

    @Test
    public void startUpLoadsTheAdsAndASecondInitDoesNothing() {
        launch();
        // Asked before MAX has started, the rewarded ad answers from AdMob, which has not loaded yet.
        AdSDK.isRewardedReady();
        // With nothing loaded, this show adds no script: the list below holds only the readiness
        // answers.
        AdSDK.showRewarded();
        idle(1000);
        AdSDK.isInterstitialReady();
        AdSDK.isMaxInterstitialReady();
        AdSDK.isRewardedReady();
        assertEquals(asList("cc.am.getRewardAdFaild()", INTER_SUCCESS, INTER_SUCCESS, "cc.am.getRewardAdSuccess()"),
                scripts());

        AdSDK first = AdSDK.instance;
        // A second activity runs AdSDK.init again; the instance and the activity it holds must
        // stay the first ones.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertSame(first, AdSDK.instance);
        assertSame(activity, AdSDK.instance.appActivity);
    }

    /**
     * A German locale would print 0,0025 unless the revenue is formatted with a fixed locale; the
     * expected scripts still hold a decimal point.
     */
    @Test
    @Config(qualifiers = "de") // a locale with a decimal comma
    public void bannerShownTwiceDocksOnceReportsItsRevenueAndHides() {
        launchAndLoad();
        int views = activity.getFrameLayOut().getChildCount();
        AdSDK.showBanner();
        AdSDK.showBanner();
        idle(500);
        // Two show calls add only one view to the frame, yet each call reports the loaded banner.
        assertEquals(views + 1, activity.getFrameLayOut().getChildCount());
        MaxAdView banner = dockedBanner();
        // 50 is the phone banner height, so the test device is not taken for a tablet.
        assertEquals(50, banner.getLayoutParams().height);
        assertEquals(asList(BANNER_LOADED, BANNER_LOADED), scripts());

        AdSDK.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerAskedBeforeMaxStartedIsShownOnceItHasStarted() {
        launch();
        // The Amazon bid fails too: the MAX banner loads all the same.
        AdRegistration.noFill = true;
        AdSDK.showBanner();
        idle(1000);
        dockedBanner();
        assertEquals(asList(BANNER_LOADED), scripts());
    }

    private MaxAdView dockedBanner() {
        FrameLayout frame = activity.getFrameLayOut();
        LinearLayout dock = (LinearLayout) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, dock.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        // The cast throws if the docked view is anything but the MAX banner.
        return (MaxAdView) dock.getChildAt(0);
    }

    @Test
    public void withNoFillNothingIsReadyUntilAFailedLoadIsTriedAgain() {
        AppLovinSdk.noFill = true;
        MobileAds.noFill = true;
        launch();
        idle(1000);
        AdSDK.isInterstitialReady();
        AdSDK.isMaxInterstitialReady();
        AdSDK.isRewardedReady();
        assertEquals(asList(INTER_FAILED, INTER_FAILED, "cc.am.getRewardAdFaild()"), scripts());
        assertFalse(AdSDK.isBackgroundReady());

        AppLovinSdk.noFill = false;
        MobileAds.noFill = false;
        // Drops the failure scripts so the next assertion sees only answers given after fills
        // return.
        ShadowLog.reset();
        // Five seconds are long enough for the failed loads to be tried again and now fill.
        idle(5000);
        AdSDK.isMaxInterstitialReady();
        AdSDK.isRewardedReady();
        assertEquals(asList(INTER_SUCCESS, "cc.am.getRewardAdSuccess()"), scripts());
    }

    @Test
    public void interstitialShowsReportsItsCloseWithRevenueAndReloads() {
        launchAndLoad();
        AdSDK.showInterstitial();
        idle(500);
        assertEquals(asList(SHOW_INTER), scripts());
        // The paid revenue reaches AppActivity as soon as the ad is displayed, before its close.
        assertEquals(asList("onAdRevenuePaid: 0.0025"), logs("===AppActivity: "));

        idle(1000);
        assertEquals(asList(SHOW_INTER, HIDE_INTER, INTER_CLOSE), scripts());
        ShadowLog.reset();
        AdSDK.isMaxInterstitialReady();
        // Ready again only because the close started a new load.
        assertEquals(asList(INTER_SUCCESS), scripts());
    }

    @Test
    public void appOpenAdStandsInForAUsedInterstitial() {
        launchAndLoad();
        AdSDK.showInterstitial();
        AdSDK.isInterstitialReady();
        AdSDK.isMaxInterstitialReady();
        // After the MAX interstitial is used, isMaxInterstitialReady fails while
        // isInterstitialReady still succeeds, so another ad stands ready.
        assertEquals(asList(SHOW_INTER, INTER_SUCCESS, INTER_FAILED), scripts());

        AdSDK.showInterstitial();
        idle(1500);
        assertTrue(logs("===Admaxop ").contains("displayed: "));
        // The second show is played by the app-open ad, logged under its own tag, and each ad
        // reports its own hide and close.
        assertEquals(asList(SHOW_INTER, INTER_SUCCESS, INTER_FAILED, SHOW_INTER, HIDE_INTER, INTER_CLOSE,
                HIDE_INTER, INTER_CLOSE), scripts());
    }

    @Test
    public void backgroundAdWaitsForItsCooldownAndForTheAdOnScreen() {
        launchAndLoad();
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground();
        idle(500);
        assertEquals(asList("cc.am.backADShouldShow()", SHOW_INTER), scripts());
        // The show has just set lastShowTime, so the cooldown now blocks.
        assertFalse(AdSDK.isBackgroundReady());

        // Past the 3 s cooldown, the interstitial is still on screen.
        AdSDK.lastShowTime -= 3001;
        assertFalse(AdSDK.isBackgroundReady());
        AdSDK.showBackground();
        idle(1000);
        // The second showBackground adds nothing; only the first ad's hide and close follow.
        assertEquals(asList("cc.am.backADShouldShow()", SHOW_INTER, HIDE_INTER, INTER_CLOSE), scripts());
        assertTrue(AdSDK.isBackgroundReady());

        // Within 3 s of the last show nothing is shown.
        AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
        ShadowLog.reset();
        assertFalse(AdSDK.isBackgroundReady());
        AdSDK.showBackground();
        idle(1500);
        assertEquals(asList(), scripts());
    }

    @Test
    public void rewardedPlaysAndReportsTheEarnedReward() {
        launchAndLoad();
        AdSDK.isRewardedReady();
        AdSDK.showRewarded();
        idle(1500);
        assertEquals(asList("cc.am.getRewardAdSuccess()", "cc.am.onRewardAdPlay()",
                "cc.am.showRewardAdSuccess(\"0.00250000\",\"USD\")"), scripts());
    }

    @Test
    public void admobStandsInForMaxRewardedAndReportsAFailedShow() {
        // With MAX filling nothing, the rewarded ad comes from AdMob, whose revenue reports as 0.
        AppLovinSdk.noFill = true;
        launchAndLoad();
        AdSDK.isRewardedReady();
        AdSDK.showRewarded();
        // Asked again while on screen, the same AdMob ad fails to show.
        AdSDK.showRewarded();
        idle(1500);
        // The failed second show reports before the first show ends with success.
        assertEquals(asList("cc.am.getRewardAdSuccess()", "cc.am.onRewardAdPlay()",
                "cc.am.showRewardAdFaild(\"0.00000\",\"USD\")", "cc.am.showRewardAdSuccess(\"0.00000\",\"USD\")"),
                scripts());
    }
}
