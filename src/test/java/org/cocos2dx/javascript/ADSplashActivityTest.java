/*
 * Checks the splash screen under Robolectric. The ad view must be attached once the main looper
 * runs, and the screen must finish when the ad times out. A time-out that lands while paused must
 * wait until resume, and back must be swallowed meanwhile.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ADSplashActivityTest {
    private static void waitForTimeOver() {
        // Four seconds covers the splash ad's SHOW_MILLIS of 3000 plus the posted load, so the
        // time-out callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void showsAdViewAndFinishesOnTimeOver() {
        ADSplashActivity activity = Robolectric.buildActivity(ADSplashActivity.class).setup().get();
        // The ad's view is handed over from a posted task, so the looper must run before the view
        // has a parent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.adView.getParent());
        assertFalse(activity.isFinishing());
        waitForTimeOver();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeOverWhilePausedFinishesOnResumeAndBackIsConsumed() {
        ActivityController<ADSplashActivity> controller = Robolectric.buildActivity(ADSplashActivity.class).setup();
        ADSplashActivity activity = controller.get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        controller.pause();
        waitForTimeOver();
        assertFalse(activity.isFinishing());
        controller.resume();
        assertTrue(activity.isFinishing());
    }
}
