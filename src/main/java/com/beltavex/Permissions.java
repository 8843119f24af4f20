/*
 * Asks for Android runtime permissions and reports one combined answer to an IPermissionResult.
 * checkPermission first filters out the permissions the app already holds. If any are left and the
 * activity can host fragments, it adds a RequestFragment that carries the caller and the list. The
 * fragment makes the system request in onCreate, turns the grant array into one result in
 * onRequestPermissionsResult, and then removes itself.
 */
package com.beltavex;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions in one call: granted at once when the app already holds them all, else
 * asked for through a window-less fragment that receives the system's answer. All must be
 * granted for onPermissionGranted; any refusal gives onPermissionDenied.
 */
public class Permissions {

    private static final String TAG = "com.beltavex.Permissions";
    /**
     * Code that marks this fragment's own request, so answers to other requests are ignored.
     */
    private static final int REQUEST_CODE = 0x7a1;

    /**
     * With an empty permissions array nothing is missing and onPermissionGranted fires at once,
     * synchronously.
     */
    public static void checkPermission(Activity activity, String[] permissions, IPermissionResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onPermissionGranted();
            return;
        }
        // Only a FragmentActivity can host the request fragment, so any other activity gets an
        // immediate refusal without a system prompt.
        if (!(activity instanceof FragmentActivity)) {
            result.onPermissionDenied();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.result = result;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state; the fragment has no view and is found only by TAG.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when attached, answers the caller, then removes itself.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Both fields are set by checkPermission before the fragment is added and are not saved
         * with its state, so a fragment recreated by the system has them null.
         */
        IPermissionResult result;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a caller: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asking through the fragment sends the system's answer to this fragment's
            // onRequestPermissionsResult, not to the activity.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which happens when the request is interrupted, starts as not
            // granted; otherwise a single refusal among the results turns the answer to denied.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (result != null) {
                if (granted) {
                    result.onPermissionGranted();
                } else {
                    result.onPermissionDenied();
                }
            }
            // Removing after the answer means each checkPermission call leaves no fragment behind;
            // the next call adds a fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
