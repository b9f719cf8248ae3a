// Stand-in for the vivo account SDK's exit callback (sign-in service, not part of this project).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
