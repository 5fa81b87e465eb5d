/*
 * Checks which requested permissions are missing and, for a FragmentActivity, adds a throwaway
 * RequestFragment that asks for only those and turns the answer into a single PermissionResult
 * callback. The request data lives only in the fragment's fields, so a fragment recreated by the
 * system has none and removes itself in onCreate.
 */
package com.galvenia.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. A request from a FragmentActivity goes through a headless fragment
 * that receives the system answer; any other context can only report what is already granted.
 */
public class BLPermissionUtils {

    private static final String FRAGMENT_TAG = "BLPermissionUtils.request";

    /**
     * Opens the system details page of this app, where a refused permission can be granted.
     */
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context needs NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean hasFloatViewPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestByActivity(Context context, String[] permissions, int request, PermissionResult result) {
        // A null context or permissions array returns with no callback at all; an empty array
        // counts as all granted and calls onAllow at once.
        if (context == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (result != null) result.onAllow();
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            // Without a FragmentActivity no dialog can be shown, so missing permissions are
            // reported as a refusal with the caller's request code.
            if (result != null) result.onRefuse(request);
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        RequestFragment fragment = new RequestFragment();
        // Only the missing permissions are asked for: asking for camera and storage with camera
        // already granted shows the dialog for storage alone.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.request = request;
        fragment.result = result;
        // commitAllowingStateLoss lets this run after the activity has saved its state instead of
        // throwing; the fragment has no view.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when added, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        int request;
        PermissionResult result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a pending request.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The code given to the system is always 1; the caller's code travels in the request
            // field instead.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            // An empty grantResults, as sent when the request is cancelled, counts as not granted
            // and not forbidden, so it ends in onRefuse.
            boolean allGranted = grantResults.length > 0;
            boolean forbidden = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    // A denied permission with no rationale to show is taken as "don't ask again";
                    // one such permission is enough for onForbid, which wins over onRefuse.
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        forbidden = true;
                    }
                }
            }
            if (result != null) {
                if (allGranted) {
                    result.onAllow();
                } else if (forbidden) {
                    result.onForbid(request);
                } else {
                    result.onRefuse(request);
                }
            }
            // Removed after every answer, so no fragment stays behind in the activity.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
