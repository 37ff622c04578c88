/*
 * Builds the AdMob app-open ad by hand after the first loads, and checks that it shows, reports
 * its close to JS with zero revenue, stays in cooldown for 30 s from the close, and keeps retrying
 * its list of ad unit ids while nothing fills.
 */
package com.game.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

/** The AdMob app-open ad, built by a caller once AppActivity has started. */
public class AdmobOPTest extends LaunchedApp {

    @Test
    public void showsAndReportsItsCloseThenCoolsDownFor30Seconds() {
        launchAndLoad();
        AdmobOP ad = new AdmobOP(activity);
        idle(500);
        assertTrue(ad.isReady());
        assertFalse(ad.isCd());

        ad.show(0);
        idle(1500);
        assertEquals(asList("cc.am.showIntersAd()", "cc.am.hideIntersAd(\"0.00000\",\"USD\")",
                "cc.am.intersAdClose()"), scripts());
        assertTrue(ad.isCd());
        // Moving endTime 30001 ms back ends the cooldown, so isCd compares the current time
        // against the 30 s window that starts at the close.
        ad.endTime -= 30001;
        assertFalse(ad.isCd());
    }

    @Test
    public void triesEveryIdThenTheListAgainFiveSecondsLater() {
        launchAndLoad();
        MobileAds.noFill = true;
        AdmobOP ad = new AdmobOP(activity);
        idle(1000);
        // With one id and no fill, one failure is logged after a second.
        assertEquals(1, failures());
        assertEquals(asList("AdmobOP onLoadFailed: admob background failed"), logs("===AdBase: "));

        // Adds a second id, so the next pass through the list tries two ids.
        ad.push_ad("YOUR_SECOND_ADMOB_APP_OPEN_AD_UNIT_ID");
        idle(4500);
        // Two more failures by 5.5 s after construction: one for each id on the second pass.
        assertEquals(3, failures());
        MobileAds.noFill = false;
        idle(5500);
        assertTrue(ad.isReady());
    }

    private static long failures() {
        // Counts failures by their log lines under the AdmobOP tag.
        return logs("===AdmobOP").stream().filter(msg -> msg.startsWith("onAdFailedToLoad")).count();
    }
}
