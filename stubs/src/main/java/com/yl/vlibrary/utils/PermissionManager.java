// Stand-in for com.yl.vlibrary (not served by the registry): explains a permission, then asks for it on the top activity.
package com.yl.vlibrary.utils;

import android.app.Activity;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.hjq.permissions.XXPermissions;
import com.yl.vlibrary.app.LApp;

public class PermissionManager {

    /** Held: onGranted at once. Otherwise msg in a dialog; 确定 asks the system, 取消 is a denial. */
    public static void requestPermission(final String permission, String msg, final PermissionCallBack callBack) {
        final Activity activity = LApp.getActivityTop();
        if (XXPermissions.isGranted(activity, permission)) {
            callBack.onGranted();
            return;
        }
        new PromptThemeDialog(activity, msg, new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                new RuntimePermissionsManager(activity).workwithPermission(new String[]{permission},
                        new RuntimePermissionsManager.RequestCallback() {
                            @Override
                            public void requestSuccess() {
                                callBack.onGranted();
                            }

                            @Override
                            public void requestFailed() {
                                callBack.onDenied();
                            }
                        });
            }

            @Override
            public void onClose() {
                callBack.onDenied();
            }
        }).show();
    }

    public interface PermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
