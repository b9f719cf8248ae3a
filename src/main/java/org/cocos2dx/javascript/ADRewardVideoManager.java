/*
 * Loads a rewarded video ad through the ad SDK and relays its events to the JavaScript side by
 * evaluating calls on cc["SDKManager"] on the Cocos GL thread. setActivity must run first, since
 * every load and show uses the shared static activity. A load sets isReady in onAdReady, and
 * showRewardVideo plays the ad only while isReady is true. Closing the ad clears the flag and
 * starts the next load at once, so one ad is kept prepared. A granted reward is reported
 * separately from the close.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADRewardVideoManager {
    private static Activity _activity;
    private UnifiedVivoRewardVideoAd _rewardVideo = null;
    private String TAG = "reward_ads";
    private boolean isReady = false;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    //加载激励视频
    public void loadRewardVideo() {
        AdParams params = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").build();
        // Each call builds a fresh ad object with its own listener and replaces _rewardVideo. A
        // loaded ad is used for one show, after which onAdClose loads another.
        _rewardVideo = new UnifiedVivoRewardVideoAd(_activity, params, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
                isReady = true;
                onRewardVideoSuccess();
            }

            @Override
            public void onAdFailed(final VivoAdError vivoAdError) {
                Log.i(TAG, "onRewardedVideoAdFailed :" + vivoAdError.getCode() + "--" + vivoAdError.getMsg());
                // A failed load is retried after 8 seconds on a Timer thread, not the UI thread.
                // There is no retry limit, so a placement that keeps failing is retried every 8
                // seconds. Each Timer is cancelled when its retry runs, so its thread ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadRewardVideo();
                    }
                }, 8000);
            }

            @Override
            public void onAdClick() { }

            @Override
            public void onAdShow() { }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onRewardedVideoAdClosed");
                // The flag is cleared before the JavaScript notice and the reload, so a show
                // request made before the next onAdReady is ignored.
                isReady = false;
                onRewardVideoClose();
                loadRewardVideo();
            }

            @Override
            public void onRewardVerify() {
                // Fires when the SDK confirms the reward, separately from onAdClose; the
                // JavaScript side learns of the reward only through this call.
                onRewardVideoCloseComplete();
            }
        });
        _rewardVideo.loadAd();
    }

    public void showRewardVideo() {
        // When no ad is loaded, the request is dropped without any JavaScript callback.
        if (isReady) {
            Log.i(TAG, "isAdReady = true");
            _rewardVideo.showAd(_activity);
        }
    }

    public static void onRewardVideoClose() {
        // evalString is posted to the GL thread because the Cocos JavaScript engine runs there,
        // while SDK callbacks may arrive on other threads.
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoClose()");
            }
        });
    }

    public static void onRewardVideoCloseComplete() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoCloseComplete()");
            }
        });
    }

    public static void onRewardVideoSuccess() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoSuccess()");
            }
        });
    }

}
