/*
 * Stand-in backend routes of the gyms and "me" area: gym search, detail, binding and challenge
 * ranking (finished challenges in gymChallenges, which the data page reads too); follows, fans,
 * friends and friend requests; user search; real-name check; push switches, third-party binding,
 * feedback, log out and account deletion. Relations live on the user objects (followers / friends /
 * friendRequests id lists, gymId); a friend request also becomes a stored notification of the
 * receiver, and agreeing takes it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MeRoutes implements StandInServer.Routes {

    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final int CHALLENGE_ROUNDS = 2;
    private static final int CHALLENGE_ARROWS = 6;
    private static final int CHALLENGE_SECONDS = 600;
    private static final String[] BOWS = {"reverse:反曲", "composite:复合", "tradition:传统", "hunting:美猎", "barebow:光弓"};

    @Override
    public void register(StandInServer s) {
        // ---- gyms ----
        s.get("gym", r -> {
            String name = r.query("name");
            String city = r.query("city");
            String province = r.query("province");
            JSONArray gyms = new JSONArray();
            for (JSONObject g : r.store().list("gyms")) {
                if (name != null && !contains(g.getString("name"), name)) {
                    continue;
                }
                if (city != null && !city.isEmpty() && !contains(g.getString("city"), trimCity(city))
                        && !contains(g.getString("province"), city)) {
                    continue;
                }
                if (province != null && !contains(g.getString("province"), province)
                        && !contains(province, g.getString("city"))) {
                    continue;
                }
                gyms.add(Shapes.gym(g));
            }
            return StandInServer.obj("gyms", gyms);
        });
        s.post("gym", r -> {
            JSONObject body = r.json();
            double lat = body.getDoubleValue("latitude");
            double lng = body.getDoubleValue("longitude");
            JSONArray nearby = new JSONArray();
            for (JSONObject g : r.store().list("gyms")) {
                JSONObject shaped = Shapes.gym(g);
                int m = (int) metres(lat, lng, g.getDoubleValue("latitude"), g.getDoubleValue("longitude"));
                shaped.put("km", m);
                shaped.put("distance", m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000f));
                nearby.add(shaped);
            }
            nearby.sort((a, b) -> Integer.compare(((JSONObject) a).getIntValue("km"), ((JSONObject) b).getIntValue("km")));
            return StandInServer.obj("nearby", nearby);
        });
        s.get("gym/info/{id}", r -> {
            JSONObject g = gym(r, r.param("id"));
            int distance = r.queryInt("distance", 10);
            JSONObject d = new JSONObject(true);
            d.put("id", g.getString("id"));
            d.put("name", g.getString("name"));
            d.put("cover", g.getString("cover"));
            d.put("address", g.getString("address"));
            d.put("workingTime", g.getString("workingTime"));
            d.put("scale", g.getString("extra"));
            d.put("longitude", g.getDoubleValue("longitude"));
            d.put("latitude", g.getDoubleValue("latitude"));
            d.put("detail", g.getString("detail"));
            d.put("tel", g.getString("tel"));
            JSONArray banner = g.getJSONArray("banner");
            d.put("gymBanner", banner != null ? banner
                    : new JSONArray(java.util.Collections.singletonList(StandInServer.obj("photo", g.getString("cover")))));
            List<JSONObject> bound = bound(r, g.getString("id"));
            d.put("userCount", bound.size());
            JSONArray userBind = new JSONArray();
            for (JSONObject u : bound) {
                userBind.add(StandInServer.obj("avatar", u.getString("avatar")));
            }
            d.put("userBind", userBind);
            JSONObject challenge = new JSONObject(true);
            for (String bow : BOWS) {
                String[] kv = bow.split(":");
                List<JSONObject> rank = rank(r, g.getString("id"), kv[0], distance);
                if (!rank.isEmpty()) {
                    JSONObject best = rankUser(r, rank.get(0), 1);
                    challenge.put(key(kv[0]), StandInServer.obj("bowCategory", kv[1], "username", best.getString("username"),
                            "score", String.valueOf(best.getIntValue("score")), "avatar", best.getString("avatar")));
                }
            }
            d.put("challenge", challenge);
            return d;
        });
        s.get("gym/bind/{id}", r -> {
            JSONArray users = new JSONArray();
            for (JSONObject u : bound(r, gym(r, r.param("id")).getString("id"))) {
                users.add(StandInServer.obj("id", u.getString("userId"), "name", u.getString("username"),
                        "avatar", u.getString("avatar"), "level", u.getIntValue("level")));
            }
            return StandInServer.obj("users", users);
        });
        s.post("gym/bind/{id}", r -> {
            JSONObject me = r.user();
            if (Store.same(me.getString("gymId"), r.param("id"))) {
                throw new StandInServer.Fail(400, "已经绑定该箭馆");
            }
            me.put("gymId", gym(r, r.param("id")).getString("id"));
            return null;
        });
        s.delete("gym/bind/{id}", r -> {
            JSONObject me = r.user();
            if (!Store.same(me.getString("gymId"), r.param("id"))) {
                throw new StandInServer.Fail(400, "未绑定该箭馆");
            }
            me.remove("gymId");
            return null;
        });
        s.get("gym/challenge/ranklist/{gymId}", r -> {
            String gymId = gym(r, r.param("gymId")).getString("id");
            int distance = r.queryInt("distance", 10);
            String bow = r.query("bowCategory");
            JSONArray selectable = new JSONArray();
            for (String b : BOWS) {
                String[] kv = b.split(":");
                if (!rank(r, gymId, kv[0], distance).isEmpty()) {
                    selectable.add(kv[1]);
                }
            }
            JSONArray list = new JSONArray();
            int i = 1;
            for (JSONObject score : rank(r, gymId, bow, distance)) {
                JSONObject u = r.store().userById(score.getString("userId"));
                list.add(StandInServer.obj("userId", score.getString("userId"), "username", u == null ? "" : u.getString("username"),
                        "avatar", u == null ? "" : u.getString("avatar"), "bowCategory", score.getString("bowCategory"),
                        "rank", i++, "score", score.getIntValue("score")));
            }
            return StandInServer.obj("selectableBow", selectable, "ranklist", list);
        });

        // ---- 10 m lane challenge: the lane's QR text names the gym (e.g. "gym-301-lane-2") ----
        s.post("gym/challenge/init", r -> {
            r.user();
            return StandInServer.obj("rule", StandInServer.obj("totalTime", CHALLENGE_SECONDS, "arrow", CHALLENGE_ROUNDS * CHALLENGE_ARROWS));
        });
        s.post("gym/challenge/qrcode", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            String code = body.getString("code");
            JSONObject gym = null;
            if (code != null) {
                for (String part : code.split("[^0-9A-Za-z]+")) {
                    gym = gym == null ? r.store().find("gyms", "id", part) : gym;
                }
            }
            if (gym == null) {
                throw new StandInServer.Fail(404, "无效的靶道二维码");
            }
            String bow = body.getString("id");
            JSONObject match = StandInServer.obj("id", r.store().newId(), "gymId", gym.getString("id"), "userId", me.getString("userId"),
                    "bowCategory", bow, "code", code, "distance", 10, "round", 0, "sumScore", 0, "startTime", System.currentTimeMillis());
            match.put("matchId", Integer.parseInt(match.getString("id")));
            r.store().insert("gymMatches", match);
            List<JSONObject> rank = rank(r, gym.getString("id"), bow, 10);
            int best = 0;
            for (JSONObject score : rank) {
                if (Store.same(score.getString("userId"), me.getString("userId"))) {
                    best = score.getIntValue("score");
                }
            }
            JSONObject m = StandInServer.obj("id", match.getString("id"), "matchId", match.getIntValue("matchId"), "type", "challenge",
                    "bowCategory", bow, "finished", false, "totalRound", CHALLENGE_ROUNDS, "currentRound", 1,
                    "arrowPerRound", CHALLENGE_ARROWS, "sumScore", 0, "totalTime", CHALLENGE_SECONDS * 1000L,
                    "startTime", match.getLongValue("startTime"), "targetCategory", "10m", "scores", new JSONArray(),
                    "userInfo", StandInServer.obj("userId", me.getString("userId"), "username", me.getString("username"), "avatar", me.getString("avatar"),
                    "distance", match.getIntValue("distance")));
            return StandInServer.obj("match", m, "extra", StandInServer.obj("rank", rank.size(), "bestScore", best));
        });
        s.post("gym/challenge/submit-score", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject match = challenge(r, body.getIntValue("matchId"), me);
            int sum = match.getIntValue("sumScore");
            JSONArray scores = body.getJSONArray("scores");
            if (scores != null) {
                for (Object v : scores) {
                    sum += arrowScore(String.valueOf(v));
                }
            }
            match.put("sumScore", sum);
            match.put("round", body.getIntValue("round"));
            boolean finished = body.getIntValue("round") >= CHALLENGE_ROUNDS;
            JSONObject gym = gym(r, match.getString("gymId"));
            JSONObject result = StandInServer.obj("distance", 10, "gym", gym.getString("name"), "gymId", gym.getString("id"),
                    "code", match.getString("code"), "sumScore", sum, "finished", finished);
            if (finished) {
                r.store().list("gymMatches").remove(match);
                String bow = match.getString("bowCategory");
                JSONObject old = null;
                for (JSONObject score : rank(r.store(), gym.getString("id"), bow, 10)) {
                    old = Store.same(score.getString("userId"), me.getString("userId")) ? score : old;
                }
                result.put("best", old == null || sum > old.getIntValue("score"));
                r.store().insert("gymChallenges", StandInServer.obj("id", r.store().newId(), "userId", me.getString("userId"),
                        "gymId", gym.getString("id"), "address", gym.getString("city"), "bowCategory", bow,
                        "distance", 10, "score", sum, "timestamp", System.currentTimeMillis()));
                JSONObject info = rankInfo(r.store(), gym.getString("id"), bow, 10, me.getString("userId"));
                result.put("rank", info.getJSONObject("mine").getIntValue("rank"));
                result.put("ranklistInfo", info);
            }
            return result;
        });
        s.post("gym/challenge/leave", r -> {
            JSONObject me = r.user();
            JSONObject match = challenge(r, r.json().getIntValue("matchId"), me);
            r.store().list("gymMatches").remove(match);
            return StandInServer.obj("best", false, "sumScore", match.getIntValue("sumScore"), "finished", false);
        });

        // ---- follows, fans, friends ----
        s.post("followers", r -> {
            JSONObject me = r.user();
            JSONObject other = other(r, r.json().getString("userId"));
            Shapes.addTo(other, "followers", me.getString("userId"));
            notify(r, other, me, "focus", me.getString("username") + "关注了你");
            return null;
        });
        s.delete("followers/{id}", r -> {
            JSONObject me = r.user();
            Shapes.removeFrom(other(r, r.param("id")), "followers", me.getString("userId"));
            return null;
        });
        s.get("followers", r -> StandInServer.obj("followers", fans(r, r.user())));
        s.get("followers/{id}", r -> StandInServer.obj("followers", fans(r, other(r, r.param("id")))));
        s.get("followees", r -> StandInServer.obj("followees", follows(r, r.user())));
        s.get("followees/{id}", r -> StandInServer.obj("followees", follows(r, other(r, r.param("id")))));
        s.post("friend/send-request/{id}", r -> {
            JSONObject me = r.user();
            JSONObject other = other(r, r.param("id"));
            if (Store.same(me.getString("userId"), other.getString("userId"))) {
                throw new StandInServer.Fail(400, "不能添加自己为好友");
            }
            if (Shapes.has(me, "friends", other.getString("userId"))) {
                throw new StandInServer.Fail(409, "你们已经是好友了");
            }
            Shapes.addTo(other, "friendRequests", me.getString("userId"));
            notify(r, other, me, "friend", me.getString("username") + "请求添加你为好友");
            return null;
        });
        s.post("friends", r -> {
            JSONObject me = r.user();
            JSONObject other = other(r, r.json().getString("userId"));
            // agreeing takes a pending request of the other user
            if (!Shapes.has(me, "friendRequests", other.getString("userId"))) {
                throw new StandInServer.Fail(404, "没有该好友请求");
            }
            Shapes.removeFrom(me, "friendRequests", other.getString("userId"));
            Shapes.addTo(me, "friends", other.getString("userId"));
            Shapes.addTo(other, "friends", me.getString("userId"));
            return null;
        });
        s.delete("friends/{id}", r -> {
            JSONObject me = r.user();
            JSONObject other = other(r, r.param("id"));
            Shapes.removeFrom(me, "friends", other.getString("userId"));
            Shapes.removeFrom(other, "friends", me.getString("userId"));
            return null;
        });
        s.get("friends", r -> StandInServer.obj("friends", friends(r, r.user(), false)));
        s.get("friends/online", r -> StandInServer.obj("friends", friends(r, r.user(), true)));
        s.get("friends/{id}", r -> StandInServer.obj("friends", friends(r, other(r, r.param("id")), false)));
        s.get("users", r -> {
            JSONObject me = r.user();
            String key = r.query("username");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : r.store().list("users")) {
                if (key != null && contains(u.getString("username"), key) && !Store.same(u.getString("userId"), me.getString("userId"))) {
                    found.add(friend(u));
                }
            }
            return StandInServer.obj("users", StandInServer.page(found, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // ---- real name, phone ----
        s.post("users/real-name", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            String name = body.getString("realName");
            String cardNo = body.getString("cardNo");
            // codes as VerifyIdPresenterImpl reads them: 1 account already verified, 2 card used, 100 wrong details
            if (me.getBooleanValue("realName")) {
                return StandInServer.obj("verifySuccess", false, "code", 1);
            }
            if (name == null || name.trim().length() < 2 || cardNo == null || !ID_CARD.matcher(cardNo).matches()) {
                return StandInServer.obj("verifySuccess", false, "code", 100);
            }
            if (r.store().find("users", "cardNo", cardNo) != null) {
                return StandInServer.obj("verifySuccess", false, "code", 2);
            }
            me.put("name", name);
            me.put("cardNo", cardNo);
            me.put("realName", true);
            return StandInServer.obj("verifySuccess", true, "code", 0);
        });
        s.get("phone/{phone}", r -> {
            if (r.store().userByPhone(r.param("phone")) != null) {
                throw new StandInServer.Fail(400, "该手机号已被绑定");
            }
            return null;
        });

        // ---- settings ----
        s.get("system-push", r -> {
            JSONObject state = r.user().getJSONObject("pushState");
            return state != null ? state : StandInServer.obj("system", true, "follow", true, "friend", true,
                    "invite", true, "reply", true, "thumbup", true);
        });
        s.post("system-push", r -> {
            r.user().put("pushState", r.json());
            return null;
        });
        s.get("bind", r -> {
            JSONObject binds = r.user().getJSONObject("binds");
            binds = binds != null ? binds : new JSONObject();
            return StandInServer.obj("weixin", binds.containsKey("bindWechat") || binds.containsKey("bindWeixin"),
                    "qq", binds.containsKey("bindQQ"), "weibo", binds.containsKey("bindWeibo"));
        });
        for (String kind : new String[]{"bindWechat", "bindWeixin", "bindQQ", "bindWeibo"}) {
            s.post(kind, r -> {
                JSONObject me = r.user();
                JSONObject binds = me.getJSONObject("binds");
                if (binds == null) {
                    binds = new JSONObject();
                    me.put("binds", binds);
                }
                binds.put(kind, r.json());
                return null;
            });
        }
        s.post("comments", r -> {
            JSONObject me = r.user();
            JSONObject feedback = r.json();
            if (feedback.getString("content") == null || feedback.getString("content").trim().isEmpty()) {
                throw new StandInServer.Fail(400, "反馈内容不能为空");
            }
            feedback.put("userId", me.getString("userId"));
            feedback.put("time", System.currentTimeMillis());
            r.store().insert("feedbacks", feedback);
            return null;
        });
        s.post("logout", r -> {
            r.user();
            r.store().remove("tokens", "token", r.token());
            return null;
        });
        s.delete("users", r -> {
            JSONObject me = r.user();
            r.store().remove("tokens", "userId", me.getString("userId"));
            r.store().remove("users", "userId", me.getString("userId"));
            return null;
        });
    }

    // ---- helpers ----

    private static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /** "杭州市" matches a gym whose city is "杭州". */
    private static String trimCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static String key(String bow) {
        switch (bow) {
            case "tradition":
                return "ct";
            case "hunting":
                return "ml";
            case "barebow":
                return "gg";
            case "composite":
                return "fh";
            default:
                return "fq";
        }
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JSONObject gym(StandInServer.Req r, String id) {
        JSONObject g = r.store().find("gyms", "id", id);
        if (g == null) {
            throw new StandInServer.Fail(404, "箭馆不存在");
        }
        return g;
    }

    private static List<JSONObject> bound(StandInServer.Req r, String gymId) {
        return r.store().findAll("users", "gymId", gymId);
    }

    private static List<JSONObject> rank(StandInServer.Req r, String gymId, String bow, int distance) {
        return rank(r.store(), gymId, bow, distance);
    }

    /**
     * The ranking of one gym, bow (English or Chinese name, as the screens send it) and distance:
     * each user's best finished challenge (collection gymChallenges), best first.
     */
    static List<JSONObject> rank(Store store, String gymId, String bow, int distance) {
        java.util.Map<String, JSONObject> best = new java.util.LinkedHashMap<>();
        for (JSONObject c : store.findAll("gymChallenges", "gymId", gymId)) {
            if (c.getIntValue("distance") == distance && (bow == null || english(bow).equals(english(c.getString("bowCategory"))))) {
                JSONObject had = best.get(c.getString("userId"));
                if (had == null || c.getIntValue("score") > had.getIntValue("score")) {
                    best.put(c.getString("userId"), c);
                }
            }
        }
        List<JSONObject> out = new ArrayList<>(best.values());
        out.sort((a, b) -> Integer.compare(b.getIntValue("score"), a.getIntValue("score")));
        return out;
    }

    /** The English name of a bow given in either language. */
    static String english(String bow) {
        for (String b : BOWS) {
            String[] kv = b.split(":");
            if (kv[0].equals(bow) || kv[1].equals(bow)) {
                return kv[0];
            }
        }
        return String.valueOf(bow);
    }

    /** entity GymResultInfo: the user's place in a ranking with the ones before and after, and the bows ranked there. */
    static JSONObject rankInfo(Store store, String gymId, String bow, int distance, String userId) {
        List<JSONObject> rank = rank(store, gymId, bow, distance);
        JSONObject info = new JSONObject(true);
        for (int i = 0; i < rank.size(); i++) {
            if (Store.same(rank.get(i).getString("userId"), userId)) {
                info.put("previous", i > 0 ? rankUser(store, rank.get(i - 1), i) : null);
                info.put("mine", rankUser(store, rank.get(i), i + 1));
                info.put("next", i + 1 < rank.size() ? rankUser(store, rank.get(i + 1), i + 2) : null);
            }
        }
        JSONArray selectable = new JSONArray();
        for (String b : BOWS) {
            String[] kv = b.split(":");
            if (!rank(store, gymId, kv[0], distance).isEmpty()) {
                selectable.add(kv[1]);
            }
        }
        info.put("selectableBow", selectable);
        return info;
    }

    private static JSONObject challenge(StandInServer.Req r, int matchId, JSONObject me) {
        JSONObject match = r.store().find("gymMatches", "matchId", matchId);
        if (match == null || !Store.same(match.getString("userId"), me.getString("userId"))) {
            throw new StandInServer.Fail(404, "挑战不存在");
        }
        return match;
    }

    /** "X" counts 10, "M" 0, digits their value. */
    private static int arrowScore(String v) {
        if ("X".equalsIgnoreCase(v)) {
            return 10;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject rankUser(StandInServer.Req r, JSONObject score, int rank) {
        return rankUser(r.store(), score, rank);
    }

    private static JSONObject rankUser(Store store, JSONObject score, int rank) {
        JSONObject u = store.userById(score.getString("userId"));
        return StandInServer.obj("userId", score.getString("userId"), "username", u == null ? "" : u.getString("username"),
                "avatar", u == null ? "" : u.getString("avatar"), "bowCategory", score.getString("bowCategory"),
                "rank", rank, "score", score.getIntValue("score"));
    }

    private static JSONObject other(StandInServer.Req r, String userId) {
        JSONObject u = r.store().userById(userId);
        if (u == null) {
            throw new StandInServer.Fail(404, "用户不存在");
        }
        return u;
    }

    private static JSONObject friend(JSONObject u) {
        return StandInServer.obj("userId", u.getString("userId"), "username", u.getString("username"),
                "avatar", u.getString("avatar"), "online", u.getBooleanValue("online"));
    }

    private static JSONArray friends(StandInServer.Req r, JSONObject user, boolean onlineOnly) {
        JSONArray out = new JSONArray();
        JSONArray ids = user.getJSONArray("friends");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject u = r.store().userById(String.valueOf(id));
                if (u != null && (!onlineOnly || u.getBooleanValue("online"))) {
                    out.add(friend(u));
                }
            }
        }
        return out;
    }

    private static JSONArray fans(StandInServer.Req r, JSONObject user) {
        JSONArray out = new JSONArray();
        JSONArray ids = user.getJSONArray("followers");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject u = r.store().userById(String.valueOf(id));
                if (u != null) {
                    out.add(StandInServer.obj("userId", u.getString("userId"), "username", u.getString("username"), "avatar", u.getString("avatar")));
                }
            }
        }
        return out;
    }

    private static JSONArray follows(StandInServer.Req r, JSONObject user) {
        JSONArray out = new JSONArray();
        for (JSONObject u : r.store().list("users")) {
            if (Shapes.has(u, "followers", user.getString("userId"))) {
                out.add(StandInServer.obj("userId", u.getString("userId"), "username", u.getString("username"),
                        "avatar", u.getString("avatar"), "roomId", -1, "roomStage", 0));
            }
        }
        return out;
    }

    /** A notification for the receiver, in entity.notification.NotificationInfo's shape. */
    private static void notify(StandInServer.Req r, JSONObject to, JSONObject from, String type, String content) {
        JSONObject n = StandInServer.obj("id", r.store().newId(), "type", type, "from", from.getString("userId"),
                "title", from.getString("username"), "content", content, "avatar", from.getString("avatar"),
                "timestamp", System.currentTimeMillis(), "userId", to.getString("userId"));
        r.store().insert("notifications", n);
    }
}
