// Stand-in for a MAX ad (AppLovin MAX stand-in): the ad unit it filled and what its impression paid.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final double revenue;

    public MaxAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "MaxAd{" + adUnitId + "}";
    }
}
