package com.beltavex.archeryplus.util.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.beltavex.archeryplus.base.DemoCache;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理: screens register themselves on create (weakly held, so a destroyed screen
 * can be collected); helpers for login checks, settings, dialling and window dimming.
 */
public class AppManager {

    private static final String LOGIN_ACTIVITY = "com.beltavex.archeryplus.ui.register.LoginActivity";

    /**
     * Held weakly. Entries whose activity has been collected stay until a finish or
     * finishFromStack pass removes them.
     */
    private static Stack<WeakReference<Activity>> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Returns the live stack, not a copy, so changes by a caller act on the manager.
     */
    public static Stack<WeakReference<Activity>> getActivityStack() {
        return activityStack;
    }

    public void add(Activity activity) {
        // There is no duplicate check: adding twice gives two entries, and finishFromStack removes
        // both.
        activityStack.add(new WeakReference<>(activity));
    }

    public void addActivity(Activity activity) {
        add(activity);
    }

    /**
     * Finishes the activity and drops it from the stack.
     */
    public void finish(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity leaves the stack first; the isFinishing check avoids a second finish call.
        finishFromStack(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open screen of that class.
     */
    public void finish(Class<?> cls) {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
            } else if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Drops the activity from the stack (and collected ones with it) without finishing it.
     */
    public void finishFromStack(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            // Compared by identity, so only this very instance is dropped.
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
    }

    public void finishAllActivity() {
        // finish only requests the finish, so the activities do not change the stack during this
        // loop. The clear afterwards drops every entry, collected ones too.
        for (WeakReference<Activity> reference : activityStack) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Same as finishAllActivity: used before going back to the main screen.
     */
    public void clearStack() {
        finishAllActivity();
    }

    /**
     * Picker for one image from the gallery.
     */
    public Intent getPhotoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * True with a stored token; otherwise opens the login screen (which comes back here after
     * login) and returns false.
     */
    public static boolean checkLogin(Context context) {
        // Only the presence of a token is checked, not whether the server still accepts it.
        if (!TextUtils.isEmpty(DemoCache.getToken())) {
            return true;
        }
        Intent intent = new Intent();
        // The login screen is named by a string, so moving or renaming that class breaks this
        // without a compile error.
        intent.setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        intent.putExtra("isback", true);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs NEW_TASK, otherwise
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Dims (alpha below 1) or restores the window behind a popup.
     */
    public static void backgroundAlpha(Context context, float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // For example, 0.5f dims the window and 1f restores it.
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // Walks wrapped contexts, such as a dialog's theme wrapper, down to the Activity. An
        // application context yields null, and then nothing is dimmed.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * This app's page in the system settings, where the user can grant permissions.
     */
    public static Intent getSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Meizu phones keep app permissions in their own security screen; other phones get the
     * system settings page.
     */
    public static void gotoMeizuPermission(Activity activity) {
        // This is Meizu's own action; on other phones it throws ActivityNotFoundException, which
        // leads to the fallback.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(getSettingIntent(activity));
        }
    }

    /**
     * Opens the dialler with the number filled in (nothing is called without the user).
     */
    public static void goDialPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialler, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Whether an app with that package is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // From Android 11, a package hidden by the package visibility rules also throws
            // NameNotFoundException and reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
