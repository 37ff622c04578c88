// Stand-in for MAX's rewarded ad (AppLovin MAX stand-in; behaviour in MaxFullscreenAd): the
// viewer watches to the end, so the close runs video completed, user rewarded, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // A new ad per call; MAX returns one per ad unit.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        rewardedListener = listener;
    }

    /** Extras go to the networks that MAX mediates; none is mediated here. */
    public void setLocalExtraParameter(String key, Object value) {
    }

    @Override
    void close(MaxAd ad) {
        rewardedListener.onRewardedVideoCompleted(ad);
        rewardedListener.onUserRewarded(ad, new MaxReward(1));
        super.close(ad);
    }
}
