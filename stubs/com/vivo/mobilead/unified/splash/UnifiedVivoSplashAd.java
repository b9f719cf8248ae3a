// Stand-in for the vivo ad SDK's splash ad (ad service, not part of this project).
// It answers later on the main thread: the ad is ready with a plain placeholder view (one
// solid colour with the word AD), is shown, and times out SHOW_MILLIS later.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(activity);
                view.setText("AD");
                view.setTextSize(48);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
                view.setGravity(Gravity.CENTER);
                listener.onAdReady(view);
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
