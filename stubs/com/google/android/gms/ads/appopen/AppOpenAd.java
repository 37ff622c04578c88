// Stand-in for Google Mobile Ads' app-open ad (show behaviour in FullScreenAd): a load answers
// MobileAds.DELAY ms later with an ad, or a no-fill error while MobileAds.noFill.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Ignores the ad unit id and request; the real load fetches an ad for that unit.
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        }, MobileAds.DELAY);
    }

    public void show(Activity activity) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
