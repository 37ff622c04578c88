// Stand-in for MAX's revenue listener (AppLovin MAX stand-in).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
