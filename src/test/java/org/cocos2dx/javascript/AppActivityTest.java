/*
 * Drives AppActivity under Robolectric and reads what Java sent to the script layer from the log
 * under the bridge's tag. It checks that the splash is started and that sign-in and the first
 * reward video load are reported. It also checks that a video is shown only once loaded and then
 * reloaded, and that cancelling the exit dialog keeps the game open.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            // Dropping the cc["SDKManager"]. prefix leaves just the called function, such as
            // onVivoLoginEnd().
            calls.add(item.msg.replace("cc[\"SDKManager\"].", ""));
        }
        return calls;
    }

    static void runMainLooper() {
        // One second of fake time outlasts LOAD_MILLIS of 500, so the posted login answer and the
        // reward video's onAdReady both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startShowsSplashLogsInAndLoadsRewardVideo() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(ADSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        runMainLooper();
        assertEquals(Arrays.asList("onVivoLoginEnd()", "onRewardVideoSuccess()"), scriptCalls());
    }

    @Test
    public void rewardVideoShowsOnlyOnceReadyAndLoadsTheNext() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Called before the 500 ms load ends, so this show must add no calls; the looper run then
        // only delivers the load.
        ADManager.ShowRewardVideo();
        runMainLooper();
        assertEquals(Arrays.asList("onVivoLoginEnd()", "onRewardVideoSuccess()"), scriptCalls());

        ADManager.ShowRewardVideo();
        runMainLooper();
        // The second show runs show, reward and close, giving the two close calls, and a fresh
        // load then reports success within the same second.
        assertEquals(Arrays.asList("onVivoLoginEnd()", "onRewardVideoSuccess()",
                "onRewardVideoCloseComplete()", "onRewardVideoClose()", "onRewardVideoSuccess()"), scriptCalls());
    }

    @Test
    public void backAsksToExitAndCancelKeepsPlaying() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
