/*
 * Tests the parents' gate, a sum the adult must answer on a keypad, by clicking its keys inside an
 * AppActivity. A right answer must remove the gate and tell the script layer. A leading zero or a
 * wrong answer must show a cross, then a new sum after a delay. The clear, new-sum and close keys
 * are covered, and the layout must follow the device language.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.tongshuo.CampusGrowthPlanDressUp.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZfcmJiSuanViewTest {
    /**
     * Indexed by digit value, so DIGIT_KEYS[7] is the key for 7.
     */
    private static final int[] DIGIT_KEYS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private Activity activity;

    @Before
    public void openGate() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // runOnUiThread runs at once when called on the main thread, as here, so the gate is open
        // on return.
        ADManager.SetZfcmJiSuan(true);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private void type(int number) {
        for (char digit : String.valueOf(number).toCharArray()) {
            // digit - '0' turns a char into its value; for 57 it presses button5 then button7.
            press(DIGIT_KEYS[digit - '0']);
        }
    }

    private int sum() {
        // Text such as 12+7= becomes 12+7, splits at + into 12 and 7, and gives 19.
        String[] terms = text(R.id.textView8).getText().toString().replace("=", "").split("\\+");
        return Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
    }

    // The gate's 350 ms delay runs on a Timer thread that posts back to the main looper, and
    // the thread then ends.
    private static void waitForDelay() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // Waits up to 250 × 20 ms, five seconds, for the timer to post; isIdle turns false once a
        // task is queued.
        for (int i = 0; i < 250 && looper.isIdle(); i++) {
            Thread.sleep(20);
        }
        looper.idle();
        // java.util.Timer names its threads Timer-n; each must end within a second, so no timer is
        // left running.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                thread.join(1000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }

    private float crossAlpha() {
        return activity.findViewById(R.id.imageView10).getAlpha();
    }

    @Test
    public void rightAnswerPassesTheGate() throws InterruptedException {
        type(sum());
        waitForDelay();
        assertNull(activity.findViewById(R.id.textView8));
        assertTrue(scriptCalls().contains("ShowZfcmJiaZhang()"));
    }

    private void assertCrossThenNewSum() throws InterruptedException {
        // Before the delay ends, the cross is shown and keys are ignored. Afterwards the cross is
        // hidden, a fresh sum appears and keys work again, and button11 clears the answer for the
        // next round.
        assertEquals(1f, crossAlpha(), 0f);
        press(R.id.button5);
        assertEquals("", text(R.id.textView9).getText().toString());
        waitForDelay();
        assertEquals(0f, crossAlpha(), 0f);
        assertTrue(text(R.id.textView8).getText().toString().matches("\\d+\\+\\d+="));
        press(R.id.button5);
        assertEquals("5", text(R.id.textView9).getText().toString());
        press(R.id.button11);
    }

    @Test
    public void leadingZeroOrWrongAnswerShowsCrossThenNewSum() throws InterruptedException {
        press(R.id.button0);
        assertCrossThenNewSum();
        // One above the sum is always wrong and never starts with zero.
        type(sum() + 1);
        assertCrossThenNewSum();
    }

    @Test
    public void closeKeyClosesTheGateOpenedTwice() {
        ADManager.SetZfcmJiSuan(true);
        press(R.id.button);
        assertNull(activity.findViewById(R.id.textView8));
        assertTrue(scriptCalls().contains("ChangeZfcmJiaZhang()"));
    }

    @Test
    public void clearAndNewSumKeysEmptyTheAnswer() {
        press(R.id.button3);
        press(R.id.button11);
        assertEquals("", text(R.id.textView9).getText().toString());
        press(R.id.button3);
        press(R.id.button10);
        assertEquals("", text(R.id.textView9).getText().toString());
        assertTrue(text(R.id.textView8).getText().toString().matches("\\d+\\+\\d+="));
    }

    @Test
    public void englishDeviceGetsEnglishLayout() {
        // Robolectric's default locale is English, so ADManager sets the language to en.
        assertEquals(R.layout.zfcm_jisuan_en, activity.findViewById(R.id.textView8).getSourceLayoutResId());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseDeviceGetsChineseLayout() {
        assertEquals(R.layout.zfcm_jisuan, activity.findViewById(R.id.textView8).getSourceLayoutResId());
    }
}
