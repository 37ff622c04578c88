// Stand-in for MAX's native ad view binder (AppLovin MAX stand-in): the layout that a native ad
// view inflates; the view ids name where the SDK would put the ad's assets.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;

    private MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        /**
         * Every id setter here ignores its id, while the real builder keeps it for the view.
         */
        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
