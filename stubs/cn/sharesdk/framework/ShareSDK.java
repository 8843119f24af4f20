// Part of the plain ShareSDK stand-in (cn.sharesdk, not served here): finds the platform stand-ins by
// name and keeps the accounts a test has set for sign-in (setStandInSignIn); without one, sign-in
// answers cancelled.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    static class StandInAccount {
        final PlatformDb db;
        final HashMap<String, Object> userInfo;

        StandInAccount(PlatformDb db, HashMap<String, Object> userInfo) {
            this.db = db;
            this.userInfo = userInfo;
        }
    }

    private static final Map<String, StandInAccount> ACCOUNTS = new HashMap<>();

    private ShareSDK() {
    }

    /** @return the platform of that NAME, null for an unknown name */
    public static Platform getPlatform(String name) {
        // Only these five names are known in this stub, unlike ShareSDK, which has many more
        // platforms. Any other name gives null.
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        return null;
    }

    /**
     * The account the next sign-ins with this platform get (for tests); null removes it, so sign-in
     * answers cancelled again.
     */
    public static synchronized void setStandInSignIn(String platformName, PlatformDb db,
                                                     HashMap<String, Object> userInfo) {
        if (db == null) {
            ACCOUNTS.remove(platformName);
        } else {
            ACCOUNTS.put(platformName, new StandInAccount(db,
                    userInfo == null ? new HashMap<String, Object>() : userInfo));
        }
    }

    static synchronized StandInAccount standInAccount(String platformName) {
        return ACCOUNTS.get(platformName);
    }
}
