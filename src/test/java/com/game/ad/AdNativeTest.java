/*
 * Builds a native ad once the first loads have answered, and checks that the newest view in the
 * engine's frame layout is a bottom-docked container holding one ad view with a call-to-action
 * button.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.game.zush_android.R;

import org.junit.Test;

/** The native ad, built by a caller once AppActivity has started. */
public class AdNativeTest extends LaunchedApp {

    @Test
    public void loadedNativeAdFillsTheContainerAtTheFoot() {
        launchAndLoad();
        new AdNative(activity);
        idle(500);
        FrameLayout frame = activity.getFrameLayOut();
        // The container is taken as the frame's last child, the view added most recently.
        LinearLayout container = (LinearLayout) frame.getChildAt(frame.getChildCount() - 1);
        // The mask keeps only the vertical bits, so any horizontal gravity does not matter.
        assertEquals(Gravity.BOTTOM, container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(R.id.cta_button));
    }
}
