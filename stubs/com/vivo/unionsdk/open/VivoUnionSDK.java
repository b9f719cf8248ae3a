// Stand-in for the vivo account SDK (sign-in service, not part of this project).
// Login answers later on the main thread with one stand-in account; it holds no real-name
// records, so that lookup always fails; exit asks with a plain dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static VivoAccountCallback accountCallback;

    public static void onPrivacyAgreed(Activity activity) { }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                accountCallback.onVivoAccountLogin("standin", "standin-open-id", "standin-auth-token");
            }
        });
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
