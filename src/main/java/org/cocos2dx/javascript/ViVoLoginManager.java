/*
 * Wraps the union SDK's login and exit flows for the activity set through setActivity. A
 * successful login asks for real-name info, which is only logged, and then tells the JavaScript
 * side through cc["SDKManager"].onVivoLoginEnd on the GL thread. Cancelling login or confirming
 * exit ends the process with System.exit(0).
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ViVoLoginManager {
    private static Activity _activity;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    //退出游戏
    public void onBackPressed() {
        VivoUnionSDK.exit(_activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() { }

            @Override
            public void onExitConfirm() {
                System.exit(0);
            }

        });
    }

    //登录
    public void onVivoLogin() {
        // Privacy consent is reported to the SDK first, then the account callback is registered
        // before login is started.
        VivoUnionSDK.onPrivacyAgreed(_activity);
        VivoUnionSDK.registerAccountCallback(_activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                // The login-end notice does not wait for the real-name result; that result only
                // reaches the log.
                getRealMsg();
                //通知登录完成
                onVivoLoginEnd();
            }

            @Override
            public void onVivoAccountLogout(int code) { }

            @Override
            public void onVivoAccountLoginCancel() {
                // Dismissing the login ends the process, so play cannot continue past a cancelled
                // login.
                System.exit(0);
            }
        });
        VivoUnionSDK.login(_activity);
    }

    public void getRealMsg() {
        Log.i("VivoUnionSDK", "getRealMsg");
        VivoUnionSDK.getRealNameInfo(_activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.i("VivoUnionSDK", "isRealName:" + isRealName + "-age:" + age);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Log.i("VivoUnionSDK", "未实名制");
            }
        });
    }

    public static void onVivoLoginEnd() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onVivoLoginEnd()");
            }
        });
    }

}
