package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.game.ad.AdSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the ad module and gives the ads the engine's frame layout.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "===AppActivity: ";
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdSDK.init, because the ads' callbacks reach the engine through instance.
        instance = this;
        Log.d(TAG, "onCreate: AdSDK.init");
        AdSDK.init(this);
    }

    public FrameLayout getFrameLayOut() {
        // The engine's root layout; the ads add their views to it.
        return mFrameLayout;
    }

    /**
     * Every paid MAX impression arrives here.
     */
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d(TAG, "onAdRevenuePaid: " + ad.getRevenue());
    }
}
