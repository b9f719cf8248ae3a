/*
 * Starts the game screen: it sets up ADManager, signs in through the login manager and opens the
 * splash on top.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {
    private final ViVoLoginManager loginManager = new ViVoLoginManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADManager.init(this);
        loginManager.setActivity(this);
        loginManager.onVivoLogin();
        // The splash only finishes, so the game lies under it.
        startActivity(new Intent(this, ADSplashActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so this method does not finish the activity itself.
        loginManager.onBackPressed();
    }
}
