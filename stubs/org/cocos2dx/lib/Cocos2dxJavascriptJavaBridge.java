// Stand-in for the Cocos2d-x script bridge (the engine is not part of this project).
// There is no script engine here: each script the game is sent is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
