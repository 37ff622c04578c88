// Stand-in for a MAX reward (AppLovin MAX stand-in).
package com.applovin.mediation;

public class MaxReward {
    private final int amount;

    public MaxReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
