/*
 * Stand-in for the app's backend, not the real one: the in-memory store of the loopback server in
 * StandInServer. It holds named collections (lists of JSON objects) loaded from seed.json, keeps
 * what the app sends, and knows the accounts, tokens and SMS codes.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * Collections by name ("users", "posts", "news"...), each a list of JSONObjects, plus the seed's
 * "settings" object. All methods lock the store; the server runs every handler under the same
 * lock, so a handler may read and change several collections in one go.
 */
public final class Store {

    private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();
    private JSONObject settings = new JSONObject();
    private long nextId = 100000;
    private final Random random = new Random();

    /** Replaces everything with the seed text (a JSON object of arrays plus "settings"). */
    public synchronized void load(String seedText) {
        collections.clear();
        nextId = 100000;
        JSONObject seed = JSON.parseObject(seedText, Feature.OrderedField);
        for (String key : seed.keySet()) {
            Object value = seed.get(key);
            if ("settings".equals(key)) {
                settings = (JSONObject) value;
            } else if (value instanceof JSONArray) {
                List<JSONObject> list = list(key);
                for (Object o : (JSONArray) value) {
                    list.add((JSONObject) o);
                }
            }
        }
        // seed passwords are written in plain text; the app sends and keeps their MD5 hex
        for (JSONObject user : list("users")) {
            user.put("password", passwordMd5(user.getString("password")));
        }
    }

    // ---- collections ----

    /** The live list of a collection, created empty when absent. */
    public synchronized List<JSONObject> list(String name) {
        List<JSONObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(name, list);
        }
        return list;
    }

    public synchronized JSONObject find(String name, String field, Object value) {
        for (JSONObject o : list(name)) {
            if (value != null && String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> findAll(String name, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(name)) {
            if (value != null && String.valueOf(value).equals(o.getString(field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds to the end of the collection; an object without "id" gets a new one. */
    public synchronized JSONObject insert(String name, JSONObject o) {
        if (o.getString("id") == null) {
            o.put("id", newId());
        }
        list(name).add(o);
        return o;
    }

    /** Removes every object whose field equals value; answers how many went. */
    public synchronized int remove(String name, String field, Object value) {
        int n = 0;
        for (Iterator<JSONObject> it = list(name).iterator(); it.hasNext(); ) {
            if (value != null && String.valueOf(value).equals(it.next().getString(field))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** A value of the seed's "settings" object (splash, init config, sign points...). */
    public synchronized Object setting(String key) {
        return settings.get(key);
    }

    public synchronized JSONObject settingObject(String key) {
        return settings.getJSONObject(key);
    }

    // ---- accounts ----

    public synchronized JSONObject userById(String userId) {
        return find("users", "userId", userId);
    }

    public synchronized JSONObject userByPhone(String phone) {
        return find("users", "phoneNumber", phone);
    }

    /** The user a token was issued to, or null for an unknown or empty token. */
    public synchronized JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject t = find("tokens", "token", token);
        return t == null ? null : userById(t.getString("userId"));
    }

    /** Issues and keeps a new access token for the user. */
    public synchronized String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject t = new JSONObject();
        t.put("token", token);
        t.put("userId", user.getString("userId"));
        t.put("time", System.currentTimeMillis());
        list("tokens").add(t);
        return token;
    }

    /** Lets a test act as a (second) user: a fresh token for a known phone, or null. */
    public synchronized String signIn(String phone) {
        JSONObject user = userByPhone(phone);
        return user == null ? null : issueToken(user);
    }

    /** Creates a user with the profile defaults; the password is kept as MD5 hex. */
    public synchronized JSONObject newUser(String phone, String password) {
        JSONObject user = new JSONObject(true);
        String id = newId();
        user.put("userId", id);
        user.put("uid", Integer.parseInt(id));
        user.put("phoneNumber", phone);
        user.put("password", passwordMd5(password));
        String tail = phone == null || phone.length() < 4 ? id : phone.substring(phone.length() - 4);
        user.put("username", "用户" + tail);
        user.put("avatar", "");
        user.put("male", "");
        user.put("bowCategory", "");
        user.put("level", 1);
        user.put("points", 0);
        user.put("diamond", 0);
        user.put("profit", 0);
        user.put("ticket", 0);
        user.put("realName", false);
        user.put("createTime", System.currentTimeMillis());
        list("users").add(user);
        return user;
    }

    /** Keeps a new 4-digit code for the phone (the one the SMS would carry) and answers it. */
    public synchronized String sendCode(String phone) {
        remove("smsCodes", "phoneNumber", phone);
        String code = String.format("%04d", random.nextInt(10000));
        JSONObject c = new JSONObject();
        c.put("phoneNumber", phone);
        c.put("code", code);
        c.put("time", System.currentTimeMillis());
        list("smsCodes").add(c);
        return code;
    }

    /** The code last sent to the phone and not yet used, or null; tests read it here. */
    public synchronized String smsCode(String phone) {
        JSONObject c = find("smsCodes", "phoneNumber", phone);
        return c == null ? null : c.getString("code");
    }

    /** True when code is the phone's pending code; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        String sent = smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        remove("smsCodes", "phoneNumber", phone);
        return true;
    }

    /** MD5 hex of a plain password; a value that already is 32 hex digits stays as it is. */
    public static String passwordMd5(String password) {
        if (password == null) {
            return null;
        }
        if (password.matches("[0-9a-fA-F]{32}")) {
            return password.toLowerCase();
        }
        return md5Hex(password);
    }

    public static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b) {
        return Objects.equals(a == null ? null : String.valueOf(a), b == null ? null : String.valueOf(b));
    }
}
