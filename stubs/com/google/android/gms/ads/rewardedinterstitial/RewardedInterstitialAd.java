// Stand-in for Google Mobile Ads' rewarded interstitial (show behaviour in FullScreenAd): a load
// answers MobileAds.DELAY ms later with an ad, or a no-fill error while MobileAds.noFill; the
// viewer watches to the end and earns the reward.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback callback) {
        // Ignores the ad unit id and request; the real load fetches an ad for that unit.
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                callback.onAdLoaded(new RewardedInterstitialAd());
            }
        }, MobileAds.DELAY);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(rewardListener);
    }
}
