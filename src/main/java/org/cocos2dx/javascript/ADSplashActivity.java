/*
 * Shows a full-screen splash ad when the activity is created and finishes the activity once the ad
 * fails, is skipped or runs out its time. The orientation sent with the request follows the
 * current display shape, and the ready ad view is laid over the activity's content. canJump is set
 * by onResume and cleared by onPause. It holds the finish back while the activity is in the
 * background, for example after the ad is tapped, so the finish happens on return instead.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class ADSplashActivity extends Activity {
    private UnifiedVivoSplashAd vivoSplashAd;
    public boolean canJump = false;
    private String TAG = "splash_ads";
    public View adView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSplash();
    }

    private void initSplash() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // 2 = landscape, 1 = portrait
        if (point.x > point.y) {
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }

        UnifiedVivoSplashAdListener vivoAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                adView = view;
                showAd();
                Log.d(TAG, "onAdReady");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onNoAD:" + vivoAdError.getMsg());
                jumpToMainActivity();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                jumpToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");
                jumpToMainActivity();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }
        };

        vivoSplashAd = new UnifiedVivoSplashAd(this, vivoAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    public void showAd() {
        addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static void onSplashClose() {
    }

    /**
     * 点击展开广告时， 当前开屏activity会进入后台。 当再重新打开 该开屏activity后，会调用下面的生命周期回调，在此进行跳转
     */
    public void jumpToMainActivity() {
        // An end signal that arrives while canJump is false only arms the flag. Trace: onResume
        // sets canJump true, then onAdTimeOver finishes the activity; if the ad ends while paused,
        // the call just sets canJump true, and onResume finishes the activity on return.
        if (canJump) {
            onSplashClose();
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            jumpToMainActivity();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vivoSplashAd != null) {
            vivoSplashAd = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so the splash cannot be left with these keys
        // before the ad flow finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
