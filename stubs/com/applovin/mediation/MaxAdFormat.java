// Stand-in for MAX's ad formats (AppLovin MAX stand-in): a phone banner is 320x50, a tablet's 728x90.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat(728, 90);
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(int width, int height) {
        size = new AppLovinSdkUtils.Size(width, height);
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(int width, Context context) {
        // The height is fixed here; MAX derives it from the width.
        return new AppLovinSdkUtils.Size(width, size.getHeight());
    }
}
