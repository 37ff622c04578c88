// Stand-in for Google Mobile Ads' reward item.
package com.google.android.gms.ads.rewarded;

/**
 * Has no members; the real item gives the reward's type and amount.
 */
public interface RewardItem {
}
