// Part of the Google Mobile Ads stand-in: what its full-screen ads share. A loaded ad shows once:
// showed, impression, paid, then, SHOWN ms later, the reward (rewarded kinds) and the dismissal;
// a second show answers failed-to-show.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidEventListener) {
        this.paidEventListener = paidEventListener;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        // Callback and paid listener must be set before showing; the real SDK allows them unset.
        MobileAds.post(() -> {
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            paidEventListener.onPaidEvent(new AdValue());
            MobileAds.post(() -> {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem() { });
                }
                callback.onAdDismissedFullScreenContent();
            }, MobileAds.SHOWN);
        }, MobileAds.DELAY);
    }
}
