// Stand-in for the Cocos engine's activity (the engine is not rebuilt here): a plain Activity
// whose content is the engine's frame layout; the GL thread is the UI thread here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
