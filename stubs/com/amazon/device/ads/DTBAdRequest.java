// Stand-in for Amazon Publisher Services' bid request: the bid answers on the main looper
// AdRegistration.DELAY ms later, a response, or an error while AdRegistration.noFill.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private DTBAdSize[] sizes = {};

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AdRegistration.noFill || sizes.length == 0) {
                callback.onFailure(new AdError("No fill"));
            } else {
                callback.onSuccess(new DTBAdResponse());
            }
        }, AdRegistration.DELAY);
    }
}
