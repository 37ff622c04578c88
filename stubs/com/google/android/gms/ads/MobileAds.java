// Stand-in for Google Mobile Ads (ad services are not rebuilt here, and its SDK only talks to ad
// servers that this machine can't reach). Every answer comes on the main looper DELAY ms after the
// call; a shown ad stays on screen SHOWN ms.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static final long DELAY = 100;
    public static final long SHOWN = 1000;
    /** While true, every ad load fails with no fill; only a test sets it. */
    public static boolean noFill;
    /** Test devices get test ads from the real network; this one serves no real ads at all. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Runs an answer of the Google Mobile Ads stand-in on the main looper after the given delay. */
    public static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
