// Part of the plain ShareSDK stand-in (cn.sharesdk, not served here; sign-in and sharing need the
// vendor's SDK and the other apps): a third-party platform. Its client app is never installed here;
// showUser (sign-in) answers cancelled, unless ShareSDK.setStandInSignIn gave this platform an
// account, which is then signed in and reported to onComplete. Answers come on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb(null, null, null, null);
    private boolean authValid;
    private boolean sso = true;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /** Whether the platform's own app is installed: never, here. */
    public boolean isClientValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db = new PlatformDb(null, null, null, null);
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reads the user's profile. @param account null for the signed-in user */
    public void showUser(String account) {
        // The account argument is ignored. The answer comes only from setStandInSignIn, onError is
        // never called, and SSOSetting changes nothing here.
        final ShareSDK.StandInAccount standIn = ShareSDK.standInAccount(getName());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (standIn == null) {
                    if (listener != null) {
                        listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    }
                    return;
                }
                db = standIn.db;
                authValid = true;
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<>(standIn.userInfo));
                }
            }
        });
    }
}
