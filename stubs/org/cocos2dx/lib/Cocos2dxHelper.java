// Stand-in for the Cocos2d-x engine's helper (the engine is not part of this project).
// There is no GL thread here, so the work runs at once on the calling thread.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
