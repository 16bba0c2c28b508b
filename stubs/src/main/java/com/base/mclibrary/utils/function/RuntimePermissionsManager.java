// Stand-in for com.base.mclibrary (not served by the registry): checks and asks for permissions for one screen.
package com.base.mclibrary.utils.function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.hjq.permissions.XXPermissions;

public class RuntimePermissionsManager {

    private final Activity activity;

    /** The activity must be an androidx FragmentActivity: the request runs through a headless fragment. */
    public RuntimePermissionsManager(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermission(String permission) {
        return XXPermissions.isGranted(activity, permission);
    }

    /** Reports at once when all are held; otherwise asks the system and reports its outcome. */
    public void workwithPermission(String[] permissions, RequestCallback callback) {
        if (XXPermissions.isGranted(activity, permissions)) {
            callback.requestSuccess();
        } else {
            PermissionRequestFragment.request((FragmentActivity) activity, permissions, callback);
        }
    }

    /** Says the permission is off; 确定 opens this app's settings page. */
    public void showDialog() {
        new PromptThemeDialog(activity, "权限未开启，请在设置中开启该权限后再使用此功能。", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed();
    }
}
