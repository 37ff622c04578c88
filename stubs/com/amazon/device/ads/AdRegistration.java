// Stand-in for Amazon Publisher Services' registration (ad services are not rebuilt here, and
// Amazon's SDK is not served at all). Bids answer on the main looper DELAY ms after the request.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    public static final long DELAY = 100;
    /** While true, every bid request fails with no fill; only a test sets it. */
    public static boolean noFill;
    private static final AdRegistration instance = new AdRegistration();

    /**
     * Both arguments are ignored here; the real call initializes Amazon's SDK.
     */
    public static AdRegistration getInstance(String appKey, Context context) {
        return instance;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
