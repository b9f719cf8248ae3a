package org.cocos2dx.javascript;

import android.app.Activity;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The static class the script layer calls (Cocos2d-x scripts reach Java through static methods),
 * and that the views call back.
 */
public class ADManager {
    /**
     * Every other method here reads these fields, and only init sets them, so init must run first.
     */
    private static Activity _activity;
    public static ZfcmJiaZhang _zfcmJiaZhang;
    private static ZfcmJiSuanView _zfcmJiSuanView;
    private static ADRewardVideoManager _rewardVideoManager;

    public static void init(Activity activity) {
        _activity = activity;
        _zfcmJiaZhang = new ZfcmJiaZhang();
        // Read once at init: any language but Chinese, such as "fr" or "ja", gets "en".
        _zfcmJiaZhang.language = "zh".equals(Locale.getDefault().getLanguage()) ? "cn" : "en";
        _zfcmJiSuanView = new ZfcmJiSuanView();
        _zfcmJiSuanView.setActivity(activity);
        _rewardVideoManager = new ADRewardVideoManager();
        _rewardVideoManager.setActivity(activity);
        // Loading starts at init, so a video can be ready by the first ShowRewardVideo.
        _rewardVideoManager.loadRewardVideo();
    }

    // Script calls arrive on the GL thread, so the work is handed to the UI thread.
    public static void SetZfcmJiSuan(final boolean show) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    _zfcmJiSuanView.show();
                } else {
                    _zfcmJiSuanView.hide();
                }
            }
        });
    }

    public static void ShowRewardVideo() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _rewardVideoManager.showRewardVideo();
            }
        });
    }

    // The parents' gate was passed.
    public static void ShowZfcmJiaZhang() {
        evalOnGLThread("cc[\"SDKManager\"].ShowZfcmJiaZhang()");
    }

    // The parents' gate was closed.
    public static void ChangeZfcmJiaZhang() {
        evalOnGLThread("cc[\"SDKManager\"].ChangeZfcmJiaZhang()");
    }

    /**
     * Views call in from the UI thread, so calls into script are queued back onto the GL thread.
     */
    private static void evalOnGLThread(final String script) {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
