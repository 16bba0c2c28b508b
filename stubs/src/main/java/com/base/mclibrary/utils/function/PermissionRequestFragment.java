// Stand-in for com.base.mclibrary (not served by the registry): the headless fragment that asks the system for permissions.
package com.base.mclibrary.utils.function;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import java.util.Arrays;

/**
 * Added to the activity, it asks once: the all-files permission (Android 11+) through the system's
 * settings screen, any other permission through the runtime prompt. It then reports the outcome and
 * removes itself.
 */
public class PermissionRequestFragment extends Fragment {

    private static final int REQUEST_CODE = 1;
    private RuntimePermissionsManager.RequestCallback callback;

    static void request(FragmentActivity activity, String[] permissions, RuntimePermissionsManager.RequestCallback callback) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.ask(permissions);
    }

    @SuppressWarnings("deprecation")
    private void ask(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())), REQUEST_CODE);
        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        report(XXPermissions.isGranted(requireContext(), requireArguments().getStringArray("permissions")));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        report(granted);
    }

    private void report(boolean granted) {
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        // The callback is gone when the activity was recreated while the system screen was up.
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.requestSuccess();
        } else {
            callback.requestFailed();
        }
    }
}
