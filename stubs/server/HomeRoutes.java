/*
 * Stand-in for the app's backend, not the real one: the routes of the start and the main tabs
 * (splash, init config, home banners and feed, bounty missions on the home tab, hot posts, the
 * Find > Recommend feed, info detail, rating entry, gym by location, message acks), read from the
 * store so that what the app posts shows up in the lists.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.obj;

public class HomeRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        // entity.Splash; no splash configured answers 404 and the app leaves after 2 s
        s.get("exposure", r -> {
            JSONObject splash = r.store().settingObject("splash");
            if (splash == null) {
                throw new StandInServer.Fail(404, "无开屏图");
            }
            return splash;
        });

        // entity.InitEntity: the socket URL is this server (socket.io under /socket.io/)
        s.post("init-config", r -> {
            r.userOrNull();
            JSONObject config = r.store().settingObject("initConfig");
            JSONObject out = new JSONObject(true);
            out.put("socketUrl", r.baseUrl());
            if (config != null) {
                out.put("rating", config.getBooleanValue("rating"));
                out.put("popup", config.getJSONObject("popup"));
                out.put("giftPack", config.getJSONObject("giftPack"));
            }
            return out;
        });

        // entity.home.BannerEntity
        s.get("banners", r -> obj("banners", r.store().list("banners"), "icons", r.store().setting("icons")));

        // entity.HomeShowEntity: news and posts, newest first, page pageStart of pageSize
        s.get("topic/homenews", r -> {
            JSONObject me = r.userOrNull();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject n : r.store().list("news")) {
                items.add(homeNews(r.store(), n, me));
            }
            for (JSONObject p : r.store().list("posts")) {
                items.add(homePost(r.store(), p, me));
            }
            items.sort((a, b) -> Long.compare(b.getLongValue("timestamp"), a.getLongValue("timestamp")));
            return obj("list", StandInServer.page(items, r.queryInt("pageStart", 0), r.queryInt("pageSize", 10)));
        });

        // entity.topic.PostHotEntity: posts by thumb-ups, and the banner topics
        s.get("topic/index", r -> {
            JSONObject me = r.userOrNull();
            List<JSONObject> posts = new ArrayList<>(r.store().list("posts"));
            posts.sort((a, b) -> {
                int c = Integer.compare(Shapes.count(b, "thumbupUsers"), Shapes.count(a, "thumbupUsers"));
                return c != 0 ? c : Long.compare(b.getLongValue("timestamp"), a.getLongValue("timestamp"));
            });
            JSONArray list = new JSONArray();
            for (Object p : StandInServer.page(posts, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))) {
                list.add(Shapes.post(r.store(), (JSONObject) p, me));
            }
            JSONArray banners = new JSONArray();
            for (JSONObject t : r.store().list("topics")) {
                if (t.getBooleanValue("banner")) {
                    banners.add(Shapes.topic(t));
                }
            }
            return obj("list", list, "banners", banners);
        });

        s.post("topic/post/thumbup/{postId}", r -> {
            JSONObject me = r.user();
            if (!Shapes.addTo(post(r), "thumbupUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "已点赞");
            }
            return null;
        });

        s.delete("topic/post/thumbup/{postId}", r -> {
            JSONObject me = r.user();
            if (!Shapes.removeFrom(post(r), "thumbupUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "未点赞");
            }
            return null;
        });

        // only the author deletes a post; its replies go with it
        s.delete("topic/post/{postId}", r -> {
            JSONObject me = r.user();
            JSONObject post = post(r);
            if (!Store.same(post.getString("userId"), me.getString("userId"))) {
                throw new StandInServer.Fail(403, "只能删除自己的帖子");
            }
            r.store().remove("posts", "id", post.getString("id"));
            r.store().remove("replies", "postId", post.getString("id"));
            return null;
        });

        s.delete("topic/post/reply/{postId}", r -> {
            JSONObject me = r.user();
            JSONObject reply = r.store().find("replies", "id", r.param("postId"));
            if (reply == null) {
                throw new StandInServer.Fail(404, "评论不存在");
            }
            if (!Store.same(reply.getString("userId"), me.getString("userId"))) {
                throw new StandInServer.Fail(403, "只能删除自己的评论");
            }
            r.store().remove("replies", "id", reply.getString("id"));
            return null;
        });

        // entity.bounty.BountyMissionEntity: the missions still open, claimed (4) where the
        // device's user claimed them (the request carries no token)
        s.get("reward/all", r -> {
            JSONObject me = r.store().list("tokens").isEmpty() ? null : MallRoutes.deviceUser(r);
            JSONArray open = new JSONArray();
            for (JSONObject m : r.store().list("rewards")) {
                if (m.getLongValue("rewardEndTime") > System.currentTimeMillis()) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(m);
                    if (me != null && ContestRoutes.claimed(r, me, m)) {
                        row.put("status", 4);
                    }
                    open.add(row);
                }
            }
            return obj("rewards", open);
        });

        // claiming a finished mission's points (as the app's mission cards read it: 1 = under
        // review, 3 = finished, 4 = claimed): the device's user gets them once, with a points record
        s.post("reward/receive/{rewardId}", r -> {
            JSONObject m = r.store().find("rewards", "id", r.param("rewardId"));
            if (m == null) {
                throw new StandInServer.Fail(404, "任务不存在");
            }
            JSONObject me = MallRoutes.deviceUser(r);
            if (m.getIntValue("status") != 3 || ContestRoutes.claimed(r, me, m)) {
                throw new StandInServer.Fail(403, "任务未完成或已领取");
            }
            r.store().insert("rewardClaims", obj("userId", me.getString("userId"), "rewardId", m.getString("id")));
            MallRoutes.addPoints(r, me, m.getIntValue("points"), m.getString("title"));
            return null;
        });

        s.post("points/receive/{taskId}", r -> {
            JSONObject t = r.store().find("tasks", "id", r.param("taskId"));
            if (t == null) {
                throw new StandInServer.Fail(404, "任务不存在");
            }
            JSONObject me = MallRoutes.deviceUser(r);
            JSONObject state = MallRoutes.taskState(r, me, t);
            if (state.getBooleanValue("received") || !state.getBooleanValue("finished")) {
                throw new StandInServer.Fail(403, "任务未完成或已领取");
            }
            state.put("received", true);
            MallRoutes.addPoints(r, me, t.getIntValue("points"), t.getString("title"));
            return null;
        });

        // entity.topic.RecommendEntity: sections news, article, mall, teaching, rewards
        s.get("recommand/newest", r -> {
            JSONObject me = r.userOrNull();
            JSONArray homepage = new JSONArray();
            for (String type : new String[]{"news", "article"}) {
                JSONArray infos = new JSONArray();
                for (JSONObject n : StandInServer.newestFirst(r.store().findAll("news", "type", type))) {
                    infos.add(Shapes.info(r.store(), n, me));
                }
                if (!infos.isEmpty()) {
                    homepage.add(obj("type", type, type, infos));
                }
            }
            JSONArray mall = new JSONArray();
            for (JSONObject g : r.store().list("goods")) {
                mall.add(obj("id", g.getString("id"), "name", g.getString("name"), "photo", g.getString("photo"),
                        "price", g.getDoubleValue("price"), "points", g.getIntValue("points")));
            }
            if (!mall.isEmpty()) {
                homepage.add(obj("type", "mall", "mall", mall));
            }
            JSONArray teaching = new JSONArray();
            for (JSONObject t : r.store().list("teachings")) {
                teaching.add(obj("teachingId", t.getString("id"), "title", t.getString("title"), "cover", t.getString("cover"),
                        "price", t.getIntValue("price"), "diamond", t.getIntValue("diamond")));
            }
            if (!teaching.isEmpty()) {
                homepage.add(obj("type", "teaching", "teaching", teaching));
            }
            JSONArray rewards = new JSONArray();
            for (JSONObject m : r.store().list("rewards")) {
                rewards.add(obj("id", m.getString("id"), "title", m.getString("title"), "cover", m.getString("cover"),
                        "level", m.getIntValue("level"),
                        "isover", m.getLongValue("rewardEndTime") > System.currentTimeMillis() ? "0" : "1"));
            }
            if (!rewards.isEmpty()) {
                homepage.add(obj("type", "rewards", "rewards", rewards));
            }
            return obj("homepage", homepage);
        });

        // entity.news.Info
        s.get("info/{id}", r -> {
            JSONObject n = r.store().find("news", "id", r.param("id"));
            if (n == null) {
                throw new StandInServer.Fail(404, "资讯不存在");
            }
            return Shapes.info(r.store(), n, r.userOrNull());
        });

        // discover.rate.entity.RateBean: the season of settings.rating and the user's own state
        s.post("rating/init", r -> {
            JSONObject me = r.user();
            JSONObject out = new JSONObject(true);
            out.put("rating", r.store().settingObject("rating"));
            out.put("realName", obj("realName", me.getBooleanValue("realName"), "name", me.getString("name"),
                    "male", me.getString("male"), "cardNo", me.getString("cardNo")));
            JSONObject recent = me.getJSONObject("ratingRecent");
            out.put("extra", obj("countLeft", me.containsKey("ratingCountLeft") ? me.getIntValue("ratingCountLeft") : 3,
                    "first", recent == null, "recent", recent));
            out.put("achievements", new JSONObject());
            return out;
        });

        // entity.gym.LocationGym: the gym within 1 km of the position, else 404 (the app: no gym)
        s.post("broadcasts", r -> {
            r.user();
            double lat = r.json().getDoubleValue("latitude");
            double lng = r.json().getDoubleValue("longitude");
            for (JSONObject g : r.store().list("gyms")) {
                if (metres(lat, lng, g.getDoubleValue("latitude"), g.getDoubleValue("longitude")) < 1000) {
                    return obj("gym", g.getString("name"));
                }
            }
            throw new StandInServer.Fail(404, "不在箭馆中");
        });

        // entity.message.MessageEntity: the user's notifications not acknowledged yet
        s.post("polling", r -> {
            JSONObject me = r.user();
            return obj("messages", new JSONArray(new ArrayList<>(r.store().findAll("notifications", "userId", me.getString("userId")))));
        });

        // marks the user's notifications as received (they leave the store)
        s.post("notification/ack", r -> {
            JSONObject me = r.user();
            JSONArray ids = r.json().getJSONArray("ackIds");
            if (ids != null) {
                for (JSONObject n : r.store().findAll("notifications", "userId", me.getString("userId"))) {
                    if (ids.contains(n.getString("id"))) {
                        r.store().list("notifications").remove(n);
                    }
                }
            }
            return null;
        });
    }

    private static JSONObject post(StandInServer.Req r) {
        JSONObject post = r.store().find("posts", "id", r.param("postId"));
        if (post == null) {
            throw new StandInServer.Fail(404, "帖子不存在");
        }
        return post;
    }

    /** HomeShowEntity.ListBean of a post: photos travel as JSON strings of Photo. */
    private static JSONObject homePost(Store store, JSONObject p, JSONObject me) {
        JSONObject o = Shapes.post(store, p, me);
        o.put("from", "post");
        o.put("photos", Shapes.photoStrings(o.getJSONArray("photos")));
        return o;
    }

    /** HomeShowEntity.ListBean of a news item: photos are image URLs. */
    private static JSONObject homeNews(Store store, JSONObject n, JSONObject me) {
        JSONObject info = Shapes.info(store, n, me);
        JSONObject o = new JSONObject(true);
        o.put("from", "news");
        o.put("id", info.getString("id"));
        o.put("type", info.getString("type"));
        o.put("title", info.getString("title"));
        o.put("photos", info.getJSONArray("photos"));
        o.put("url", info.getString("url"));
        o.put("user", info.getJSONObject("user"));
        o.put("timestamp", info.getLongValue("timestamp"));
        o.put("thumbupCount", info.getIntValue("thumbupCount"));
        o.put("thumbuped", info.getBooleanValue("thumbuped"));
        o.put("collected", info.getBooleanValue("collected"));
        o.put("topic", Shapes.topic(store.find("topics", "id", n.getString("topicId"))));
        o.put("share", Shapes.share(info.getString("title"), info.getString("title"), info.getString("url")));
        return o;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
