// Stand-in for AppLovin MAX's SDK (ad services are not rebuilt here, and MAX's SDK only talks to
// ad servers that this machine can't reach). Every MAX stand-in answers on the main looper DELAY
// ms after the call; a shown full-screen ad stays on screen SHOWN ms; each impression pays REVENUE.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    public static final long DELAY = 100;
    public static final long SHOWN = 1000;
    public static final double REVENUE = 0.0025;
    /** While true, MAX answers every ad load with no fill; only a test sets it. */
    public static boolean noFill;
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /**
     * Ignores the provider, which the real SDK records.
     */
    public void setMediationProvider(String provider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        post(() -> {
            Log.i("AppLovinSdk", "SDK initialized");
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }, DELAY);
    }

    /** Runs an answer of the MAX stand-ins on the main looper after the given delay. */
    public static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
