package com.game.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.device.ads.AdRegistration;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity under Robolectric as Android does, and reads what the game's JavaScript
 * received through the engine's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    AppActivity activity;

    @Before
    public void resetStatics() {
        // AdSDK and the stub flags are static and outlive a test. A leftover instance would turn
        // the next init into a no-op.
        AdSDK.instance = null;
        AdSDK.lastShowTime = 0;
        AppLovinSdk.noFill = false;
        MobileAds.noFill = false;
        AdRegistration.noFill = false;
    }

    /** Launches the activity; MAX answers its start-up on the main looper. */
    void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Launches the activity and lets MAX start and the first loads answer. */
    void launchAndLoad() {
        launch();
        idle(1000);
        // Cleared so that scripts() and logs() show only what follows the start-up loads.
        ShadowLog.reset();
    }

    static void idle(long millis) {
        // Advances the simulated clock and runs every main-looper task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> scripts() {
        // Scripts sent through the engine's bridge are read back from the log under the tag
        // evalString.
        return logs("evalString");
    }
}
