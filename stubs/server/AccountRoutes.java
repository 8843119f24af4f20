/*
 * Stand-in for the app's backend, not the real one: the account routes of the loopback server
 * (sign-in by password / SMS code / third party, register, reset password, the user's homepage,
 * profile update, daily sign-in, upload and IM credentials). Answers come from what was sent.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;

import static server.StandInServer.obj;

public class AccountRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        // password login: 404 unknown phone, 403 wrong password (LoginPresenterImpl's codes)
        s.post("login", r -> {
            String phone = r.field("phoneNumber");
            JSONObject user = r.store().userByPhone(phone);
            if (user == null) {
                throw new StandInServer.Fail(404, "手机号不存在");
            }
            if (!passwordMatches(r.store(), user, r.field("password"))) {
                throw new StandInServer.Fail(403, "密码错误");
            }
            user.put("deviceId", r.field("deviceId"));
            return Shapes.loginBean(user, r.store().issueToken(user));
        });

        // SMS code for register (userExisted false) or reset (userExisted true)
        s.post("code", r -> {
            String phone = phone(r);
            boolean registered = r.store().userByPhone(phone) != null;
            boolean forExisting = r.json().getBooleanValue("userExisted");
            if (!forExisting && registered) {
                throw new StandInServer.Fail(403, "手机号码已注册");
            }
            if (forExisting && !registered) {
                throw new StandInServer.Fail(404, "手机号码未注册");
            }
            r.store().sendCode(phone);
            return null;
        });

        // SMS code for code login: only a registered phone gets one
        s.post("code-new", r -> {
            String phone = phone(r);
            if (r.store().userByPhone(phone) == null) {
                throw new StandInServer.Fail(403, "手机号码未注册");
            }
            r.store().sendCode(phone);
            return null;
        });

        // code login: 404 wrong code (LoginPresenterImpl), 403 unknown phone
        s.post("login-code", r -> {
            String phone = r.field("phoneNumber");
            JSONObject user = r.store().userByPhone(phone);
            if (user == null) {
                throw new StandInServer.Fail(403, "手机号码未注册");
            }
            if (!r.store().useCode(phone, r.field("code", "smsCode"))) {
                throw new StandInServer.Fail(404, "验证码错误");
            }
            return Shapes.loginBean(user, r.store().issueToken(user));
        });

        // register (also the third-party branch): 403 phone taken, 404 wrong code
        s.post("register", r -> {
            String phone = phone(r);
            if (r.store().userByPhone(phone) != null) {
                throw new StandInServer.Fail(403, "该手机号已经注册");
            }
            if (!r.store().useCode(phone, r.field("smsCode", "code"))) {
                throw new StandInServer.Fail(404, "验证码错误");
            }
            String password = r.field("password");
            if (password == null) {
                throw new StandInServer.Fail(400, "请输入密码");
            }
            JSONObject user = r.store().newUser(phone, password);
            for (String k : new String[]{"inviteCode", "deviceId", "weixinOpenId", "weixinAccessToken",
                    "qqAccessToken", "weiboAccessToken", "wechatToken"}) {
                if (r.field(k) != null) {
                    user.put(k, r.field(k));
                }
            }
            return Shapes.loginBean(user, r.store().issueToken(user));
        });

        // forgotten password: 404 wrong code (RegisterPhoneActivity), 403 unknown phone
        s.post("reset-password", r -> {
            String phone = phone(r);
            JSONObject user = r.store().userByPhone(phone);
            if (user == null) {
                throw new StandInServer.Fail(403, "手机号码未注册");
            }
            if (!r.store().useCode(phone, r.field("smsCode", "code"))) {
                throw new StandInServer.Fail(404, "验证码不正确");
            }
            String password = r.field("password");
            if (password == null) {
                throw new StandInServer.Fail(400, "请输入密码");
            }
            user.put("password", Store.passwordMd5(password));
            return null;
        });

        // third-party sign-in: a known open id / access token logs in, others are not registered
        s.post("loginWeixin", r -> thirdLogin(r, "weixinOpenId", r.field("openId"), "weixinAccessToken", r.field("accessToken")));
        s.post("loginQQ", r -> thirdLogin(r, "qqAccessToken", r.field("accessToken"), null, null));
        s.post("loginWeibo", r -> thirdLogin(r, "weiboAccessToken", r.field("accessToken"), null, null));
        s.post("loginSocial", r -> thirdLogin(r, "weixinOpenId", r.field("code", "openId"), null, null));

        s.get("homepage/mine", r -> {
            JSONObject me = r.user();
            return Shapes.homepage(r.store(), me, me);
        });

        s.get("homepage/others/{id}", r -> {
            JSONObject viewer = r.user();
            JSONObject other = r.store().userById(r.param("id"));
            if (other == null) {
                throw new StandInServer.Fail(404, "用户不存在");
            }
            return Shapes.homepage(r.store(), other, viewer);
        });

        // profile fields of UpdateRequest; only those sent change
        s.put("users", r -> {
            JSONObject me = r.user();
            for (String k : new String[]{"avatar", "username", "wechatId", "bowCategory", "male", "signature", "site"}) {
                if (r.json().containsKey(k)) {
                    me.put(k, r.json().getString(k));
                }
            }
            return null;
        });

        // daily sign-in: once a day, points by the run of days (settings.signPoints)
        s.post("sign", r -> {
            JSONObject me = r.user();
            JSONArray days = signDays(me);
            String today = day(0);
            if (days.contains(today)) {
                throw new StandInServer.Fail(403, "今日已签到");
            }
            days.add(today);
            JSONArray points = (JSONArray) r.store().setting("signPoints");
            int run = run(days);
            if (points != null && !points.isEmpty()) {
                MallRoutes.addPoints(r, me, points.getIntValue(Math.min(run, points.size()) - 1), "每日签到");
            }
            return null;
        });

        s.get("sign", r -> {
            JSONObject me = r.user();
            JSONArray days = signDays(me);
            return obj("avatar", me.getString("avatar"), "multiSignsDay", run(days), "multiSigns", days.size(),
                    "isSigned", days.contains(day(0)), "signPoints", r.store().setting("signPoints"));
        });

        // upload credentials for the (stand-in) OSS client
        s.get("sts/oss", r -> {
            JSONObject me = r.user();
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return obj("accessKeyId", "stand-in-" + me.getString("userId"), "accessKeySecret", "stand-in",
                    "securityToken", "sts-" + r.store().newId(),
                    "expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        });

        // IM tokens: the user's own, or a guest one ("id@im": the IM replacement connects as that id)
        s.get("rongCloudToken", r -> {
            JSONObject me = r.user();
            return obj("token", me.getString("userId") + "@im", "voiceId", me.getIntValue("uid"),
                    "username", me.getString("username"), "avatar", me.getString("avatar"));
        });
        s.post("loginRongCloud", r -> {
            String id = r.field("userId");
            if (id == null) {
                throw new StandInServer.Fail(400, "缺少userId");
            }
            JSONObject user = r.store().userById(id);
            String guest = "guest".equals(id) ? "guest-" + r.store().newId() : id;
            return obj("token", guest + "@im", "voiceId", user == null ? 0 : user.getIntValue("uid"),
                    "username", user == null ? "游客" : user.getString("username"),
                    "avatar", user == null ? "" : user.getString("avatar"));
        });
    }

    private static String phone(StandInServer.Req r) {
        String phone = r.field("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StandInServer.Fail(400, "请输入正确手机号码");
        }
        return phone;
    }

    private static Object thirdLogin(StandInServer.Req r, String field, String value, String alsoField, String alsoValue) {
        if (value == null) {
            throw new StandInServer.Fail(400, "缺少第三方账号信息");
        }
        JSONObject user = r.store().find("users", field, value);
        if (user == null && alsoField != null && alsoValue != null) {
            user = r.store().find("users", alsoField, alsoValue);
        }
        if (user == null) {
            // not registered yet: the app goes on to bind a phone (RegisterPhoneActivity)
            return obj("register", false);
        }
        return Shapes.loginBean(user, r.store().issueToken(user));
    }

    /**
     * The app sends MD5 hex of the password, RSA-encrypted with the key pair of settings.rsa; plain
     * MD5 hex or the plain password are taken too.
     */
    static boolean passwordMatches(Store store, JSONObject user, String sent) {
        if (sent == null) {
            return false;
        }
        String kept = user.getString("password");
        if (kept == null) {
            return false;
        }
        if (kept.equalsIgnoreCase(Store.passwordMd5(sent))) {
            return true;
        }
        String plain = rsaDecrypt(store, sent);
        return plain != null && kept.equalsIgnoreCase(Store.passwordMd5(plain));
    }

    private static String rsaDecrypt(Store store, String base64) {
        JSONObject rsa = store.settingObject("rsa");
        if (rsa == null || rsa.getString("privateKey") == null) {
            return null;
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String mode : new String[]{"RSA/ECB/PKCS1Padding", "RSA/ECB/NoPadding"}) {
            try {
                PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                        new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(rsa.getString("privateKey"))));
                Cipher c = Cipher.getInstance(mode);
                c.init(Cipher.DECRYPT_MODE, key);
                byte[] out = c.doFinal(data);
                int i = 0;
                while (i < out.length && out[i] == 0) {
                    i++;
                }
                return new String(out, i, out.length - i, StandardCharsets.UTF_8);
            } catch (Exception e) {
                // try the next padding
            }
        }
        return null;
    }

    private static JSONArray signDays(JSONObject user) {
        JSONArray days = user.getJSONArray("signDays");
        if (days == null) {
            days = new JSONArray();
            user.put("signDays", days);
        }
        return days;
    }

    /** Days in a row up to today (or up to yesterday when today is not signed yet). */
    private static int run(JSONArray days) {
        int n = 0;
        int back = days.contains(day(0)) ? 0 : 1;
        while (days.contains(day(back + n))) {
            n++;
        }
        return n;
    }

    private static String day(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
