// Stand-in for MAX's native ad view (AppLovin MAX stand-in): a real View holding its binder's layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        // Only inflates the layout and ignores the binder's view ids, which the real view uses to
        // find its asset views.
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this);
    }
}
