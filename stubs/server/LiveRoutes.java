/*
 * Stand-in backend routes of the live and video area (not the real backend): personal lives
 * (start/stop, who watches, gifts sent in them), the live-now list and the live home (battle
 * rooms in play, personal lives, contest rounds), a battle live's score and the end told to its
 * viewers, live, contest and battle replays and reports. Lives, gift records and reports are kept in the store ("broadcasts", "giftRecords",
 * "reports"); the gifts and battle replays come from seed.json ("gifts", "battleVideos"); replay clicks of
 * contest / rating videos ("matchVideoClicks"); a user's card (follow / friend) for the live screens.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.obj;

public class LiveRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        // 观看对战直播 (socket "watch" {roomId}): answers "watch_callback" {room, extra} with the
        // room's players and play urls; stage 0 the owner alone, 1 with a joiner; roomId -1 when
        // the room is gone or its battle is over
        s.socketPart().on("watch", (client, args) -> {
            Object arg = args.isEmpty() ? null : args.get(0);
            JSONObject param = arg instanceof JSONObject ? (JSONObject) arg : com.alibaba.fastjson.JSON.parseObject(String.valueOf(arg));
            JSONObject room = BattleRoutes.room(StandInServer.store(), param.getIntValue("roomId"));
            // the viewer hears of the battle's end (endWatch)
            client.attrs.put("watching", param.getIntValue("roomId"));
            JSONObject watched = new JSONObject(true);
            JSONObject extra = new JSONObject(true);
            if (room == null || room.getIntValue("stage") == 7) {
                watched.put("roomId", -1);
            } else {
                watched.putAll(BattleRoutes.publicRoom(room));
                watched.put("stage", room.getJSONObject("joiner") != null ? 1 : 0);
                extra.put("ownerPlayUrl", "rtmp://127.0.0.1/battle/" + room.getIntValue("roomId") + "-owner");
                if (room.getJSONObject("joiner") != null) {
                    extra.put("joinerPlayUrl", "rtmp://127.0.0.1/battle/" + room.getIntValue("roomId") + "-joiner");
                }
            }
            client.emit("watch_callback", obj("room", watched, "extra", extra).toJSONString());
            return null;
        });

        // 开始直播: a new personal live of the user, with the title sent
        s.post("weiguan", r -> {
            JSONObject me = r.user();
            String title = r.json().getString("title");
            String id = r.store().newId();
            JSONObject share = obj("title", title == null ? me.getString("username") + "的直播" : title,
                    "content", me.getString("username") + "正在直播", "url", r.baseUrl() + "web/live/" + id, "count", 0);
            JSONObject live = obj("broadcastId", id, "title", title, "userId", me.getString("userId"),
                    "username", me.getString("username"), "avatar", me.getString("avatar"), "level", me.getIntValue("level"),
                    "association", me.getString("site"), "cover", me.getString("avatar"),
                    "broadcastUrl", "rtmp://127.0.0.1/live/" + id, "watcherNumber", 0, "live", true,
                    "watchers", new JSONArray(), "share", share, "createdAt", System.currentTimeMillis());
            for (JSONObject old : r.store().findAll("broadcasts", "userId", me.getString("userId"))) {
                old.put("live", false);
            }
            r.store().insert("broadcasts", live);
            return obj("broadcastId", id, "title", title, "pushUrl", "rtmp://127.0.0.1/live/" + id, "share", share);
        });

        // 结束直播: the user's live ends and becomes a replay
        s.delete("weiguan", r -> {
            JSONObject me = r.user();
            boolean any = false;
            for (JSONObject live : r.store().findAll("broadcasts", "userId", me.getString("userId"))) {
                if (live.getBooleanValue("live")) {
                    live.put("live", false);
                    any = true;
                }
            }
            if (!any) {
                throw new StandInServer.Fail(404, "没有正在进行的直播");
            }
            return new JSONObject();
        });

        // 直播间观众: watchers of a live; asking as a signed-in viewer, or being in the live's chat
        // room (the app asks without a token), counts as watching
        s.get("broadcast/{roomId}", r -> {
            if (r.store().find("broadcasts", "broadcastId", r.param("roomId")) == null) {
                // a battle room's live, or a contest archer's live (its chat room)
                return roomViewers(r, r.store().find(BattleRoutes.ROOMS, "id", r.param("roomId")), r.param("roomId"));
            }
            JSONObject live = live(r);
            JSONObject me = r.userOrNull();
            JSONArray watchers = live.getJSONArray("watchers");
            List<String> viewers = new ArrayList<>(io.rong.imlib.RongIMHub.usersInChatRoom(r.param("roomId")));
            if (me != null) {
                viewers.add(me.getString("userId"));
            }
            for (String viewer : viewers) {
                if (!viewer.equals(live.getString("userId")) && !watchers.contains(viewer)) {
                    watchers.add(viewer);
                }
            }
            live.put("watcherNumber", watchers.size());
            JSONArray users = new JSONArray();
            for (Object userId : watchers) {
                JSONObject u = r.store().userById((String) userId);
                if (u != null) {
                    users.add(obj("userId", u.getString("userId"), "avatar", u.getString("avatar")));
                }
            }
            return obj("watcherNumber", watchers.size(), "end", !live.getBooleanValue("live"), "users", users);
        });

        // 现场: lives going on now
        s.get("xianchang", r -> obj("xianchang", StandInServer.page(lives(r), r.queryInt("pageStart", 0), r.queryInt("pageSize", 10))));
        // 直播与教学: the lives going on now (entity.live.LiveAndTeachEntity)
        s.get("livebroad", r -> obj("lives", lives(r)));

        // 礼物列表
        s.get("gift", r -> obj("version", 1, "gifts", r.store().list("gifts")));

        // 送礼物: paid in diamonds (403 when there are too few), recorded against the live (roomId)
        s.post("gift/{giftId}", r -> {
            JSONObject me = r.user();
            JSONObject gift = r.store().find("gifts", "id", r.param("giftId"));
            if (gift == null) {
                throw new StandInServer.Fail(404, "礼物不存在");
            }
            // the gift panel of a live sends the host as "roomId" and the live as "battleId"
            String roomId = r.json().getString("battleId") != null ? r.json().getString("battleId") : r.json().getString("roomId");
            if (roomId == null || r.store().find("broadcasts", "broadcastId", roomId) == null) {
                throw new StandInServer.Fail(404, "直播不存在");
            }
            int diamond = me.getIntValue("diamond");
            if (diamond < gift.getIntValue("diamond")) {
                throw new StandInServer.Fail(403, "钻石不足");
            }
            me.put("diamond", diamond - gift.getIntValue("diamond"));
            // who sent what to whom (the gift records' lists read it); the host earns its diamonds
            JSONObject host = r.store().userById(r.store().find("broadcasts", "broadcastId", roomId).getString("userId"));
            host.put("profit", host.getIntValue("profit") + gift.getIntValue("diamond"));
            r.store().insert("giftRecords", obj("roomId", roomId, "giftId", gift.getString("id"),
                    "userId", me.getString("userId"), "createdAt", System.currentTimeMillis(),
                    "fromUserId", me.getString("userId"), "toUserId", host.getString("userId"),
                    "gift", gift, "timestamp", System.currentTimeMillis()));
            return new JSONObject();
        });

        // 收到的礼物: per sender and gift, with the number of senders and the diamonds
        s.get("gift/{broadcastId}", r -> {
            r.user();
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            Set<String> senders = new LinkedHashSet<>();
            int diamonds = 0;
            for (JSONObject record : r.store().findAll("giftRecords", "roomId", r.param("broadcastId"))) {
                JSONObject gift = r.store().find("gifts", "id", record.getString("giftId"));
                JSONObject u = r.store().userById(record.getString("userId"));
                if (gift == null || u == null) {
                    continue;
                }
                senders.add(u.getString("userId"));
                diamonds += gift.getIntValue("diamond");
                String key = u.getString("userId") + "-" + gift.getString("id");
                JSONObject row = rows.get(key);
                if (row == null) {
                    row = obj("key", key, "gift", gift, "user", obj("userId", u.getString("userId"),
                            "username", u.getString("username"), "avatar", u.getString("avatar")), "giftNumber", 0);
                    rows.put(key, row);
                }
                row.put("giftNumber", row.getIntValue("giftNumber") + 1);
            }
            return obj("sender", senders.size(), "diamonds", diamonds, "gifts",
                    StandInServer.pageAfter(new ArrayList<>(rows.values()), "key", r.query("key"), r.queryInt("pageSize", 20)));
        });

        // 个人直播回放 of a user
        s.get("history/broadcast/{id}", r -> {
            JSONArray history = new JSONArray();
            for (JSONObject live : StandInServer.newestFirst(r.store().findAll("broadcasts", "userId", r.param("id")))) {
                if (!live.getBooleanValue("live")) {
                    history.add(obj("id", live.getString("broadcastId"), "title", live.getString("title"),
                            "cover", live.getString("cover"), "userId", live.getString("userId"),
                            "username", live.getString("username"), "avatar", live.getString("avatar"),
                            "level", live.getIntValue("level"), "association", live.getString("association"),
                            "playUrl", r.baseUrl() + "files/replay-" + live.getString("broadcastId") + ".m3u8",
                            "clicks", live.getIntValue("clicks"), "share", live.get("share"),
                            "createdAt", iso(live.getLongValue("createdAt"))));
                }
            }
            return obj("history", history);
        });

        // 回放点击数: of a personal live's replay or a contest's past broadcast
        s.post("history/broadcast/{id}", r -> {
            JSONObject live = r.store().find("broadcasts", "broadcastId", r.param("id"));
            if (live == null) {
                live = r.store().find("contestVideos", "id", r.param("id"));
            }
            if (live == null) {
                throw new StandInServer.Fail(404, "视频不存在");
            }
            live.put("clicks", live.getIntValue("clicks") + 1);
            return new JSONObject();
        });

        // 对战回放 of a user (as owner or joiner), and the recommended ones
        s.get("history/battle/{id}", r -> {
            JSONArray history = new JSONArray();
            for (JSONObject video : StandInServer.newestFirst(r.store().list("battleVideos"))) {
                if (r.param("id").equals(video.getJSONObject("owner").getString("userId"))
                        || video.getJSONObject("joiner") != null && r.param("id").equals(video.getJSONObject("joiner").getString("userId"))) {
                    history.add(video);
                }
            }
            return obj("history", history);
        });
        s.get("history/battle", r -> obj("history", StandInServer.newestFirst(r.store().list("battleVideos"))));
        s.post("history/battle/{id}", r -> {
            JSONObject video = r.store().find("battleVideos", "id", r.param("id"));
            if (video == null) {
                throw new StandInServer.Fail(404, "视频不存在");
            }
            video.put("clicks", video.getIntValue("clicks") + 1);
            return new JSONObject();
        });

        // 对战直播的比分: per round the sum of each side (as text), and the set points of each side
        // as the battle keeps them (room.results); once the game is recorded and the room waits
        // for the next one, the recorded game's end (stage 7)
        s.get("lives/scores/{id}", r -> {
            JSONObject room = r.param("id").matches("\\d+") ? BattleRoutes.room(r, Integer.parseInt(r.param("id"))) : null;
            if (room == null) {
                throw new StandInServer.Fail(404, "房间不存在");
            }
            int stage = room.getIntValue("stage");
            JSONObject game = room;
            if (stage < 3 && room.getString("battleId") != null) {
                game = r.store().find(BattleRoutes.BATTLES, "battleId", room.getString("battleId"));
                stage = 7;
            }
            JSONArray owner = new JSONArray();
            JSONArray joiner = new JSONArray();
            for (Object round : game.getJSONArray("scores")) {
                if (((JSONObject) round).isEmpty()) {
                    continue; // a round begun that neither side has shot yet
                }
                owner.add(String.valueOf(sum(((JSONObject) round).getJSONArray("owner"))));
                joiner.add(String.valueOf(sum(((JSONObject) round).getJSONArray("joiner"))));
            }
            JSONArray results = game == room ? room.getJSONArray("results") : game.getJSONArray("finalResult");
            return obj("scoreboard", obj("stage", stage, "results", results == null ? JSON.parseArray("[0,0]") : results,
                    "scores", obj("owner", owner, "joiner", joiner)));
        });

        // 弹幕: what a viewer of a battle live said
        s.post("danmu/battle", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            r.store().insert("danmus", obj("roomId", body.getIntValue("roomId"), "danmu", body.getString("danmu"),
                    "userId", me.getString("userId"), "createdAt", System.currentTimeMillis()));
            return new JSONObject();
        });

        // 大赛/定级回放点击数: counted per video
        s.post("history/match/{id}", r -> {
            JSONObject clicks = r.store().find("matchVideoClicks", "id", r.param("id"));
            if (clicks == null) {
                clicks = obj("id", r.param("id"), "clicks", 0);
                r.store().insert("matchVideoClicks", clicks);
            }
            clicks.put("clicks", clicks.getIntValue("clicks") + 1);
            return new JSONObject();
        });

        // 用户信息 (entity.friend.FriendInfo) as the signed-in viewer sees it: follow / friend flags
        s.get("users/{id}", r -> {
            JSONObject me = r.user();
            JSONObject u = r.store().userById(r.param("id"));
            if (u == null) {
                throw new StandInServer.Fail(404, "用户不存在");
            }
            return obj("userId", u.getString("userId"), "uid", u.getString("uid"), "username", u.getString("username"),
                    "avatar", u.getString("avatar"), "male", u.getString("male"), "level", u.getIntValue("level"),
                    "signature", u.getString("signature"), "site", u.getString("site"),
                    "envaluation", u.getDoubleValue("envaluation"),
                    "friendCount", Shapes.count(u, "friends"), "followerCount", Shapes.count(u, "followers"),
                    "followeeCount", r.store().list("users").stream().filter(o -> Shapes.has(o, "followers", u.getString("userId"))).count(),
                    "friend", Shapes.has(u, "friends", me.getString("userId")),
                    "follow", Shapes.has(u, "followers", me.getString("userId")));
        });

        // 举报: a live, a replay or a contest
        s.post("broadcast/report/{broadcastId}", r -> report(r, "broadcast", r.param("broadcastId")));
        s.post("history/report/{videoId}", r -> report(r, "video", r.param("videoId")));
        s.post("match/report/{matchId}", r -> report(r, "match", r.param("matchId")));
    }

    /**
     * The lives going on now, as the live list's items (entity.live.XianChang): battle rooms in
     * play ("live"), personal lives ("broadcast") and contest rounds being shot ("match").
     */
    private static JSONArray lives(StandInServer.Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject room : r.store().list(BattleRoutes.ROOMS)) {
            int stage = room.getIntValue("stage");
            if (room.getIntValue("roomId") != -1 && room.getJSONObject("joiner") != null && stage >= 3 && stage < 7) {
                JSONObject info = BattleRoutes.publicRoom(room);
                info.put("watchNumber", roomViewers(r, room, room.getString("id")).getIntValue("watcherNumber"));
                list.add(obj("type", "live", "battleLive", info));
            }
        }
        for (JSONObject live : StandInServer.newestFirst(r.store().list("broadcasts"))) {
            if (live.getBooleanValue("live")) {
                list.add(obj("type", "broadcast", "broadcast", live));
            }
        }
        for (JSONObject m : r.store().list("contestMatches")) {
            JSONObject u = r.store().userById(m.getString("userId"));
            if (m.getBooleanValue("finished") || u == null) {
                continue;
            }
            JSONObject contest = r.store().find("contests", "contestId", m.getString("contestId"));
            JSONArray scores = m.getJSONArray("scores");
            int sum = 0;
            for (Object end : scores) {
                sum += end instanceof JSONArray ? sum((JSONArray) end) : 0;
            }
            JSONObject match = obj("id", m.getString("id"), "matchId", m.getIntValue("matchId"), "type", "match",
                    "bowCategory", u.getString("bowCategory") == null || u.getString("bowCategory").isEmpty() ? "反曲" : u.getString("bowCategory"),
                    "currentRound", scores.size() + 1, "totalRound", 6, "sumScore", sum,
                    "watcherNumber", roomViewers(r, null, m.getString("id")).getIntValue("watcherNumber"),
                    "contest", obj("backgroundUrl", contest == null ? "" : contest.getString("cover"), "labelUrl", ""),
                    "userInfo", obj("userId", u.getString("userId"), "username", u.getString("username"), "avatar", u.getString("avatar"),
                            "male", u.getString("male"), "level", u.getIntValue("level"), "association", u.getString("site")));
            String title = u.getString("username") + "的比赛";
            list.add(obj("type", "match", "match", match, "extra", obj("share",
                    obj("title", title, "content", title, "url", r.baseUrl() + "web/match/" + m.getIntValue("matchId")))));
        }
        return list;
    }

    /**
     * Tells the viewers of a battle room (who sent "watch" for it) that its battle is over, as the
     * watch answer of a room that is gone ("watch_callback" roomId -1).
     */
    static void endWatch(SocketPart socket, JSONObject room) {
        for (SocketPart.Client c : socket.clients()) {
            if (Integer.valueOf(room.getIntValue("roomId")).equals(c.attrs.get("watching"))) {
                c.emit("watch_callback", obj("room", obj("roomId", -1), "extra", new JSONObject()).toJSONString());
            }
        }
    }

    /** A time as the app's lists read it (DateUtils.strToString): ISO 8601 in UTC. */
    private static String iso(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    /**
     * Viewers of a live that is no personal live: the users in its chat room, but the two players
     * of a battle room (room not null); a contest live has only its archer's id (found by nobody).
     */
    private static JSONObject roomViewers(StandInServer.Req r, JSONObject room, String roomId) {
        JSONArray users = new JSONArray();
        int number = 0;
        for (String userId : io.rong.imlib.RongIMHub.usersInChatRoom(roomId)) {
            if (room != null && (userId.equals(room.getJSONObject("owner").getString("userId"))
                    || room.getJSONObject("joiner") != null && userId.equals(room.getJSONObject("joiner").getString("userId")))) {
                continue;
            }
            number++;
            JSONObject u = r.store().userById(userId);
            if (u != null) {
                users.add(obj("userId", u.getString("userId"), "avatar", u.getString("avatar")));
            }
        }
        return obj("watcherNumber", number, "end", room != null && room.getIntValue("stage") == 7, "users", users);
    }

    /** An end's total: arrows as numbers, or as the app sends them ("X" 10, "M" 0). */
    static int sum(JSONArray arrows) {
        int total = 0;
        if (arrows != null) {
            for (Object a : arrows) {
                total += a instanceof Number ? ((Number) a).intValue() : "X".equals(a) ? 10 : "M".equals(a) ? 0 : Integer.parseInt((String) a);
            }
        }
        return total;
    }

    private static JSONObject live(StandInServer.Req r) {
        JSONObject live = r.store().find("broadcasts", "broadcastId", r.param("roomId"));
        if (live == null) {
            throw new StandInServer.Fail(404, "直播不存在");
        }
        return live;
    }

    private static Object report(StandInServer.Req r, String kind, String id) {
        JSONObject me = r.user();
        JSONObject body = r.json();
        List<JSONObject> same = r.store().findAll("reports", "target", kind + ":" + id);
        for (JSONObject old : same) {
            if (me.getString("userId").equals(old.getString("userId"))) {
                throw new StandInServer.Fail(409, "您已举报过");
            }
        }
        JSONObject report = new JSONObject(body);
        report.put("target", kind + ":" + id);
        report.put("userId", me.getString("userId"));
        r.store().insert("reports", report);
        return new JSONObject();
    }
}
