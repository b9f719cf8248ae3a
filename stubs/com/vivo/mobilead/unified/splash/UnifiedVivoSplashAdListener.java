// Stand-in for the vivo ad SDK's splash listener (ad service, not part of this project).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();

    void onAdClick();
}
