// Replacement for the MPermissions runtime (com.zhy.m.permission, not served here): asks Android for
// runtime permissions on behalf of an Activity or a Fragment and hands the answer to the host's
// generated <Class>$$PermissionProxy (found by reflection), which calls the host's
// @PermissionGrant / @PermissionDenied methods.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    /** @param object an Activity or a Fragment whose class has a generated proxy */
    public static void requestPermissions(Object object, int requestCode, String... permissions) {
        Context context = contextOf(object);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        PermissionProxy<Object> proxy = findProxy(object);
        if (missing.isEmpty()) {
            proxy.grant(object, requestCode);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (proxy.needShowRationale(requestCode) && shouldShowRationale(object, asked)) {
            proxy.rationale(object, requestCode);
            return;
        }
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, asked, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(asked, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(asked, requestCode);
        }
    }

    /** Called from the host's onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(Object object, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // An empty or null grantResults counts as denied in this stub. The library only collects
        // the results that are not granted, so an empty array (an interrupted request) reaches the
        // grant method there.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        PermissionProxy<Object> proxy = findProxy(object);
        if (granted) {
            proxy.grant(object, requestCode);
        } else {
            proxy.denied(object, requestCode);
        }
    }

    private static boolean shouldShowRationale(Object object, String[] permissions) {
        for (String permission : permissions) {
            boolean show;
            if (object instanceof Activity) {
                show = ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, permission);
            } else if (object instanceof Fragment) {
                show = ((Fragment) object).shouldShowRequestPermissionRationale(permission);
            } else if (object instanceof android.app.Fragment) {
                show = ((android.app.Fragment) object).shouldShowRequestPermissionRationale(permission);
            } else {
                show = false;
            }
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static Context contextOf(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        throw new IllegalArgumentException(object.getClass().getName() + " is not an Activity or a Fragment");
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> proxyClass = Class.forName(c.getName() + SUFFIX, true, c.getClassLoader());
                return (PermissionProxy<Object>) proxyClass.newInstance();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + c.getName() + SUFFIX, e);
            }
        }
        throw new IllegalStateException("no " + SUFFIX + " for " + object.getClass().getName());
    }
}
