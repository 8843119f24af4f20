/*
 * Stand-in for the app's backend, not the real one: turns the stored records into the JSON shapes
 * of the app's entity classes (field names = the entities' Java fields, read off their getters).
 * Shared by the route files, so each area answers the same user, post and info shapes.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class Shapes {

    private Shapes() {
    }

    /** SponsorBean-like short user: userId, username, avatar. */
    public static JSONObject brief(JSONObject user) {
        if (user == null) {
            return null;
        }
        return StandInServer.obj("userId", user.getString("userId"), "username", user.getString("username"),
                "avatar", user.getString("avatar"));
    }

    /** entity.LoginBean: the token and the profile fields the register flow reads. */
    public static JSONObject loginBean(JSONObject user, String token) {
        return StandInServer.obj("accessToken", token, "userId", user.getString("userId"),
                "nickname", user.getString("username"), "headimgurl", user.getString("avatar"),
                "sex", user.getString("male"), "register", true, "time", System.currentTimeMillis());
    }

    /** entity.user.UserHomepage of user, as seen by viewer (social: whether viewer follows and is a friend of user). */
    public static JSONObject homepage(Store store, JSONObject user, JSONObject viewer) {
        JSONObject info = StandInServer.obj(
                "userId", user.getString("userId"),
                "uid", user.getIntValue("uid"),
                "username", user.getString("username"),
                "avatar", user.getString("avatar"),
                "male", user.getString("male"),
                "bowCategory", user.getString("bowCategory"),
                "level", user.getIntValue("level"),
                "signature", user.getString("signature"),
                "site", user.getString("site"),
                "wechatId", user.getString("wechatId"),
                "referee", user.getString("referee"),
                "inspector", user.getString("inspector"),
                "envaluation", user.getIntValue("envaluation"),
                "realName", user.getBooleanValue("realName"),
                "name", user.getString("name"),
                "cardNo", user.getString("cardNo"),
                "phoneNumber", user.getString("phoneNumber"));
        JSONObject page = new JSONObject(true);
        page.put("userInfo", info);
        page.put("vip", user.getJSONObject("vip"));
        page.put("points", user.getIntValue("points"));
        page.put("ticket", user.getIntValue("ticket"));
        page.put("money", StandInServer.obj("diamond", user.getIntValue("diamond"), "profit", user.getIntValue("profit")));
        page.put("rating", user.getJSONObject("rating"));
        page.put("medals", orEmpty(user.getJSONArray("medals")));
        page.put("achievements", orEmpty(user.getJSONArray("achievements")));
        page.put("latestBow", orEmpty(user.getJSONArray("latestBow")));
        page.put("hotVideo", orEmpty(user.getJSONArray("hotVideo")));
        page.put("battle", StandInServer.obj("bowCategory", user.getString("bowCategory"),
                "totalMatch", user.getIntValue("totalMatch")));
        page.put("battleInfo", StandInServer.obj("battlesCount", user.getIntValue("totalMatch"),
                "winRate", user.getIntValue("winRate")));
        page.put("rewardInfo", StandInServer.obj("total", user.getIntValue("rewardTotal"),
                "passRate", user.getIntValue("rewardPassRate")));
        JSONObject training = user.getJSONObject("trainingInfo");
        page.put("trainingInfo", training != null ? training : StandInServer.obj("totalArrow", 0, "multiTraining", 0,
                "rank", 0, "averageScore", "0", "allTotalArrow", 0, "allAverageScore", "0"));
        String gymId = user.getString("gymId");
        page.put("gym", gymId == null ? null : gym(store.find("gyms", "id", gymId)));
        for (JSONObject a : store.findAll("addresses", "userId", user.getString("userId"))) {
            if (a.getBooleanValue("isDefault")) {
                page.put("defaultAddress", a);
            }
        }
        if (viewer != null) {
            page.put("social", StandInServer.obj(
                    "follow", has(user, "followers", viewer.getString("userId")),
                    "friend", has(user, "friends", viewer.getString("userId"))));
        }
        return page;
    }

    /** entity.gym.GymBean. */
    public static JSONObject gym(JSONObject g) {
        if (g == null) {
            return null;
        }
        return StandInServer.obj("id", g.getString("id"), "name", g.getString("name"), "address", g.getString("address"),
                "cover", g.getString("cover"), "extra", g.getString("extra"),
                "latitude", g.getDoubleValue("latitude"), "longitude", g.getDoubleValue("longitude"));
    }

    /** entity.topic.Topic: id, title, cover, content. */
    public static JSONObject topic(JSONObject t) {
        if (t == null) {
            return null;
        }
        return StandInServer.obj("id", t.getString("id"), "title", t.getString("title"), "cover", t.getString("cover"),
                "content", t.getString("content"));
    }

    /**
     * entity.topic.Post of a stored post: thumb-ups, collections and replies are counted from what
     * was sent; the flags are the viewer's.
     */
    public static JSONObject post(Store store, JSONObject p, JSONObject viewer) {
        String me = viewer == null ? null : viewer.getString("userId");
        JSONObject author = store.userById(p.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("id", p.getString("id"));
        o.put("key", p.getString("id"));
        o.put("user", brief(author));
        o.put("content", p.getString("content"));
        o.put("type", p.getString("type"));
        o.put("photos", orEmpty(p.getJSONArray("photos")));
        o.put("video", p.getString("video"));
        o.put("videoCover", p.getString("videoCover"));
        o.put("address", p.getString("address"));
        o.put("topic", topic(store.find("topics", "id", p.getString("topicId"))));
        o.put("timestamp", p.getLongValue("timestamp"));
        o.put("thumbupCount", count(p, "thumbupUsers"));
        o.put("thumbuped", has(p, "thumbupUsers", me));
        o.put("collected", has(p, "collectUsers", me));
        o.put("replyCount", store.findAll("replies", "postId", p.getString("id")).size());
        o.put("follow", author != null && has(author, "followers", me));
        o.put("to", orEmpty(p.getJSONArray("to")));
        o.put("share", share(p.getString("content"), p.getString("content"), p.getString("shareUrl")));
        return o;
    }

    /** entity.news.Info of a stored news or article item. */
    public static JSONObject info(Store store, JSONObject n, JSONObject viewer) {
        String me = viewer == null ? null : viewer.getString("userId");
        JSONObject o = new JSONObject(true);
        o.put("id", n.getString("id"));
        o.put("type", n.getString("type"));
        o.put("title", n.getString("title"));
        o.put("cover", n.getString("cover"));
        o.put("photos", orEmpty(n.getJSONArray("photos")));
        o.put("url", n.getString("url"));
        o.put("timestamp", n.getLongValue("timestamp"));
        o.put("user", n.getJSONObject("user"));
        o.put("top", n.getBooleanValue("top"));
        o.put("topic", n.getBooleanValue("topic"));
        o.put("topicCount", n.getIntValue("topicCount"));
        o.put("thumbupCount", count(n, "thumbupUsers"));
        o.put("thumbuped", has(n, "thumbupUsers", me));
        o.put("collected", has(n, "collectUsers", me));
        o.put("replyCount", store.findAll("infoReplies", "infoId", n.getString("id")).size());
        return o;
    }

    /** entity.live.Share. */
    public static JSONObject share(String title, String content, String url) {
        return StandInServer.obj("title", title, "content", content, "url", url);
    }

    // ---- per-user lists kept on a record (thumb-ups, collections, followers...) ----

    public static boolean has(JSONObject o, String listField, String userId) {
        JSONArray a = o.getJSONArray(listField);
        return userId != null && a != null && a.contains(userId);
    }

    public static int count(JSONObject o, String listField) {
        JSONArray a = o.getJSONArray(listField);
        return a == null ? 0 : a.size();
    }

    /** Adds userId to the record's list; false when it was there already. */
    public static boolean addTo(JSONObject o, String listField, String userId) {
        JSONArray a = o.getJSONArray(listField);
        if (a == null) {
            a = new JSONArray();
            o.put(listField, a);
        }
        if (a.contains(userId)) {
            return false;
        }
        a.add(userId);
        return true;
    }

    /** Removes userId from the record's list; false when it was not there. */
    public static boolean removeFrom(JSONObject o, String listField, String userId) {
        JSONArray a = o.getJSONArray(listField);
        return a != null && a.remove(userId);
    }

    static JSONArray orEmpty(JSONArray a) {
        return a == null ? new JSONArray() : a;
    }

    /** Photo objects as the JSON strings the home feed carries (HomeShowEntity.ListBean photos). */
    static JSONArray photoStrings(List<Object> photos) {
        JSONArray out = new JSONArray();
        for (Object p : photos) {
            out.add(p instanceof String ? p : JSON.toJSONString(p));
        }
        return out;
    }
}
