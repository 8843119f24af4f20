/*
 * Stand-in for the app's backend, not the real one: the routes of the contests area. Contests
 * (lists, my contests, a contest's home, activities, broadcasts, ranked rounds, lanes and lane
 * videos), arena (rules, the user's scenes, arena home and confirm, rooms created, shot,
 * published, challenged and abandoned, room detail, videos, likes and reports, records, ranking)
 * and bounty videos (rankings, likes, reports, my history), read from the store so that what the
 * app sends (scenes, rooms, scores, likes, confirmations, reports) shows in later reads.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.obj;

public class ContestRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        // entity.arena.ArenaRuleEntity
        s.get("arena/rule", r -> {
            r.user();
            return obj("rules", r.store().list("arenaRules"));
        });

        // entity.arena.SceneEntity: the signed-in user's scenes
        s.get("arena/environment", r -> {
            JSONObject me = r.user();
            JSONArray list = new JSONArray();
            for (JSONObject scene : r.store().findAll("arenaScenes", "userId", me.getString("userId"))) {
                list.add(obj("id", scene.getString("id"), "title", scene.getString("title"), "photo", scene.getString("photo")));
            }
            return obj("environments", list);
        });

        // http.request.CreateSceneRequest -> entity.topic.IdBean
        s.post("arena/environment", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            if (body.getString("title") == null || body.getString("title").isEmpty()) {
                throw new StandInServer.Fail(400, "场景名称不能为空");
            }
            JSONObject scene = new JSONObject(true);
            scene.put("id", r.store().newId());
            scene.put("userId", me.getString("userId"));
            scene.put("title", body.getString("title"));
            scene.put("photo", body.getString("photo"));
            r.store().insert("arenaScenes", scene);
            return obj("id", scene.getString("id"));
        });

        s.delete("arena/environment/{id}", r -> {
            JSONObject me = r.user();
            JSONObject scene = r.store().find("arenaScenes", "id", r.param("id"));
            if (scene == null || !me.getString("userId").equals(scene.getString("userId"))) {
                throw new StandInServer.Fail(404, "场景不存在");
            }
            r.store().remove("arenaScenes", "id", r.param("id"));
            return null;
        });

        // entity.arena.ArenaHomeEntity
        s.get("arena/homepage", r -> {
            JSONObject me = r.user();
            JSONObject home = r.store().settingObject("arenaHome");
            JSONObject out = new JSONObject(true);
            out.put("rule", home == null ? null : home.getString("rule"));
            out.put("myCreateCountLeft", home == null ? 0 : home.getIntValue("myCreateCountLeft"));
            out.put("season", home == null ? null : home.getJSONObject("season"));
            JSONArray open = new JSONArray();
            JSONArray confirm = new JSONArray();
            for (JSONObject room : r.store().list("arenaRooms")) {
                if (room.getIntValue("stage") == 1) {
                    // each archer challenges a room once, not his own
                    JSONObject row = new JSONObject(true);
                    row.putAll(room);
                    row.put("myChallengeCountLeft", mayChallenge(r, me, room) ? 1 : 0);
                    open.add(row);
                } else if (me.getString("userId").equals(room.getString("ownerId")) && !room.getBooleanValue("confirmed")) {
                    confirm.add(room);
                }
            }
            out.put("arenas", open);
            out.put("needConfirm", confirm);
            return out;
        });

        // entity.arena.ArenaRoomDetailEntity
        s.get("arena", r -> {
            JSONObject me = r.user();
            int roomId = r.queryInt("roomId", 0);
            JSONObject room = r.store().find("arenaRooms", "roomId", roomId);
            if (room == null) {
                throw new StandInServer.Fail(404, "擂台不存在");
            }
            JSONObject arena = new JSONObject(true);
            arena.put("stage", room.getIntValue("stage"));
            arena.put("challengeCount", room.getIntValue("challengeCount"));
            arena.put("countLeft", room.getIntValue("countLeft"));
            arena.put("rule", room.getJSONObject("rule"));
            arena.put("environment", room.getJSONObject("environment"));
            JSONArray joiners = new JSONArray();
            JSONArray seeded = room.getJSONArray("joiners");
            if (seeded != null) {
                for (Object j : seeded) {
                    joiners.add(withLikes(r, "arena", me, (JSONObject) j));
                }
            }
            JSONObject owner = room.getJSONObject("ownerScore");
            return obj("arena", arena, "owner", owner == null ? null : withLikes(r, "arena", me, owner), "joiners", joiners);
        });

        // entity.arena.ArenaRankEntity: by win count
        s.get("arena/ranklist", r -> {
            JSONObject me = r.user();
            List<JSONObject> users = new ArrayList<>(r.store().list("arenaRank"));
            users.sort((a, b) -> Integer.compare(b.getIntValue("winCount"), a.getIntValue("winCount")));
            JSONArray list = new JSONArray();
            JSONObject my = null;
            int rank = 1;
            for (JSONObject u : users) {
                JSONObject row = new JSONObject(true);
                row.putAll(u);
                row.put("rank", rank++);
                JSONObject user = r.store().userById(u.getString("userId"));
                row.put("userInfo", obj("userId", u.getString("userId"), "username", user == null ? "" : user.getString("username"),
                        "avatar", user == null ? "" : user.getString("avatar")));
                list.add(row);
                if (me.getString("userId").equals(u.getString("userId"))) {
                    my = row;
                }
            }
            return obj("my", my, "ranklist", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // http.request.ArenaConfirmRequest {ids}: the owner has seen the result of his ended rooms
        s.post("arena/confirm", r -> {
            JSONObject me = r.user();
            JSONArray ids = r.json().getJSONArray("ids");
            if (ids != null) {
                for (Object id : ids) {
                    JSONObject room = r.store().find("arenaRooms", "roomId", id);
                    if (room != null && me.getString("userId").equals(room.getString("ownerId"))) {
                        room.put("confirmed", true);
                    }
                }
            }
            return null;
        });

        // a room of the arena, entity.arena.ArenaRoomEntity {id: my attempt, countdown ms, arena}:
        // the owner creates it (http.request.CreateArenaRoomRequest, staking the rule's points),
        // shoots and publishes his scores (it opens to challengers), or abandons it; a challenger
        // stakes the same, shoots and submits, and the room keeps his scores and the result
        s.post("arena/create", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject rule = r.store().find("arenaRules", "id", body.getString("ruleId"));
            JSONObject scene = r.store().find("arenaScenes", "id", body.getString("envId"));
            if (rule == null || scene == null || !me.getString("userId").equals(scene.getString("userId"))) {
                throw new StandInServer.Fail(404, "规则或场景不存在");
            }
            JSONObject home = r.store().settingObject("arenaHome");
            if (home.getIntValue("myCreateCountLeft") <= 0) {
                throw new StandInServer.Fail(403, "创建次数已用完");
            }
            stake(r, me, rule);
            home.put("myCreateCountLeft", home.getIntValue("myCreateCountLeft") - 1);
            JSONObject room = r.store().insert("arenaRooms", obj("roomId", Integer.parseInt(r.store().newId()), "ownerId", me.getString("userId"),
                    "stage", 0, "challengeCount", 0, "countLeft", 0, "pointsPool", rule.getIntValue("stake"), "win", 0, "fail", 0,
                    "rule", rule, "environment", obj("id", scene.getString("id"), "title", scene.getString("title"), "photo", scene.getString("photo")),
                    "owner", obj("userId", me.getString("userId"), "username", me.getString("username"), "avatar", me.getString("avatar"),
                            "association", body.getString("association")),
                    "ownerHistoryId", r.store().newId(), "joiners", new JSONArray(), "createdAt", System.currentTimeMillis()));
            return roomEntity(r, room, room.getString("ownerHistoryId"), null);
        });
        s.post("arena/publish", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = r.store().find("arenaRooms", "roomId", body.getIntValue("roomId"));
            if (room == null || !me.getString("userId").equals(room.getString("ownerId")) || room.getIntValue("stage") != 0
                    || !room.getString("ownerHistoryId").equals(body.getString("historyId"))) {
                throw new StandInServer.Fail(404, "擂台不存在");
            }
            JSONObject owner = shot(r, me, room, body);
            owner.put("like", 0);
            owner.put("unlike", 0);
            owner.put("result", new JSONArray());
            room.put("ownerScore", owner);
            room.put("stage", 1);
            room.put("challengeCount", ROOM_CHALLENGES);
            room.put("countLeft", ROOM_CHALLENGES);
            return roomEntity(r, room, owner.getString("id"), null);
        });
        s.post("arena/abandon", r -> {
            JSONObject me = r.user();
            JSONObject room = r.store().find("arenaRooms", "roomId", r.json().getIntValue("roomId"));
            if (room == null || !me.getString("userId").equals(room.getString("ownerId")) || room.getIntValue("stage") != 0) {
                throw new StandInServer.Fail(404, "擂台不存在");
            }
            r.store().remove("arenaRooms", "roomId", room.getIntValue("roomId"));
            return null;
        });
        s.post("arena/challenge", r -> {
            JSONObject me = r.user();
            JSONObject room = r.store().find("arenaRooms", "roomId", r.json().getIntValue("roomId"));
            if (room == null || room.getIntValue("stage") != 1) {
                throw new StandInServer.Fail(404, "擂台不存在");
            }
            if (!mayChallenge(r, me, room)) {
                throw new StandInServer.Fail(403, "不能挑战该擂台");
            }
            stake(r, me, room.getJSONObject("rule"));
            room.put("pointsPool", room.getIntValue("pointsPool") + room.getJSONObject("rule").getIntValue("stake"));
            JSONObject c = r.store().insert("arenaChallenges", obj("historyId", r.store().newId(), "userId", me.getString("userId"),
                    "roomId", room.getIntValue("roomId"), "stage", "playing", "timestamp", System.currentTimeMillis()));
            return roomEntity(r, room, c.getString("historyId"), obj("userId", me.getString("userId"), "username", me.getString("username"),
                    "avatar", me.getString("avatar")));
        });
        // the challenger's ends against the owner's, end by end: 2 set points to the higher end, 1 each on a tie
        s.post("arena/submit-score", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject c = r.store().find("arenaChallenges", "historyId", body.getString("historyId"));
            JSONObject room = r.store().find("arenaRooms", "roomId", body.getIntValue("roomId"));
            if (c == null || room == null || !me.getString("userId").equals(c.getString("userId")) || !"playing".equals(c.getString("stage"))
                    || room.getIntValue("roomId") != c.getIntValue("roomId")) {
                throw new StandInServer.Fail(404, "挑战不存在");
            }
            JSONObject joiner = shot(r, me, room, body);
            JSONArray ownerEnds = room.getJSONObject("ownerScore").getJSONArray("scores");
            JSONArray ends = joiner.getJSONArray("scores");
            JSONObject scoreMap = room.getJSONObject("rule").getJSONObject("scoreMap");
            int ownerPoints = 0;
            int joinerPoints = 0;
            for (int i = 0; i < ends.size() && i < ownerEnds.size(); i++) {
                int diff = total(scoreMap, ownerEnds.getJSONArray(i)) - total(scoreMap, ends.getJSONArray(i));
                ownerPoints += diff > 0 ? 2 : diff == 0 ? 1 : 0;
                joinerPoints += diff < 0 ? 2 : diff == 0 ? 1 : 0;
            }
            boolean joinerWon = joinerPoints > ownerPoints;
            joiner.put("result", new JSONArray(java.util.Arrays.asList(ownerPoints, joinerPoints)));
            joiner.put("isDefeat", joinerWon);
            joiner.put("like", 0);
            joiner.put("unlike", 0);
            room.getJSONArray("joiners").add(joiner);
            room.put(joinerWon ? "fail" : "win", room.getIntValue(joinerWon ? "fail" : "win") + 1);
            room.put("countLeft", room.getIntValue("countLeft") - 1);
            if (room.getIntValue("countLeft") == 0) {
                room.put("stage", 2);
            }
            c.put("stage", "submitted");
            c.put("isDefeat", joinerWon);
            return roomEntity(r, room, c.getString("historyId"), joiner);
        });

        // entity.arena.ArenaListEntity: rooms with their videos, newest first
        s.get("arena/list", r -> {
            r.user();
            List<JSONObject> shot = new ArrayList<>();
            for (JSONObject room : StandInServer.newestFirst(r.store().list("arenaRooms"))) {
                if (room.getIntValue("stage") > 0) {
                    shot.add(room);
                }
            }
            return obj("arenas", StandInServer.page(shot, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.arena.ArenaChallengeEntity: the rooms the user challenged
        s.get("arena/history/challenge", r -> {
            JSONObject me = r.user();
            JSONArray list = new JSONArray();
            for (JSONObject c : StandInServer.newestFirst(r.store().findAll("arenaChallenges", "userId", me.getString("userId")))) {
                JSONObject room = r.store().find("arenaRooms", "roomId", c.getIntValue("roomId"));
                if (room != null) {
                    list.add(obj("roomId", room.getIntValue("roomId"), "timestamp", c.getLongValue("timestamp"),
                            "environment", room.getJSONObject("environment"), "rule", room.getJSONObject("rule"),
                            "isDefeat", c.getBooleanValue("isDefeat")));
                }
            }
            return obj("histories", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.arena.ArenaPublishEntity: the rooms the user published
        s.get("arena/history/publish", r -> {
            JSONObject me = r.user();
            JSONArray list = new JSONArray();
            for (JSONObject room : StandInServer.newestFirst(r.store().findAll("arenaRooms", "ownerId", me.getString("userId")))) {
                list.add(obj("roomId", room.getIntValue("roomId"), "stage", room.getIntValue("stage"),
                        "countLeft", room.getIntValue("countLeft"), "win", room.getIntValue("win"), "fail", room.getIntValue("fail"),
                        "timestamp", room.getLongValue("createdAt"), "environment", room.getJSONObject("environment"),
                        "rule", room.getJSONObject("rule")));
            }
            return obj("arenas", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // likes and dislikes of an arena score (ArenaOwner id) or a bounty video (BountyRank id)
        for (String kind : new String[]{"arena", "reward"}) {
            s.post(kind + "/history/like/{id}", r -> like(r, kind, "like", true));
            s.delete(kind + "/history/like/{id}", r -> like(r, kind, "like", false));
            s.post(kind + "/history/unlike/{id}", r -> like(r, kind, "unlike", true));
            // http.request.ReportRequest {to: the user reported, content: the reason}
            s.post(kind + "/history/report/{id}", r -> {
                JSONObject me = r.user();
                JSONObject body = r.json();
                if (body.getString("content") == null || body.getString("content").isEmpty()) {
                    throw new StandInServer.Fail(400, "请选择举报原因");
                }
                r.store().insert("reports", obj("kind", kind, "targetId", r.param("id"), "from", me.getString("userId"),
                        "to", body.getString("to"), "content", body.getString("content")));
                return null;
            });
        }

        // ---- contests ----

        // entity.live.BattleAllEntity: online contests (OnlineResultsBean) and offline ones (ContestsBean);
        // type all / online / offline
        s.get("contest/list", r -> {
            JSONObject me = r.userOrNull();
            String type = r.query("type") == null ? "all" : r.query("type");
            JSONArray online = new JSONArray();
            JSONArray offline = new JSONArray();
            for (JSONObject c : r.store().list("contests")) {
                if (c.getBooleanValue("online")) {
                    online.add(obj("contestId", c.getString("contestId"), "title", c.getString("title"),
                            "sponsor", c.getString("sponsor"), "contestTime", c.getString("contestTime"),
                            "cover", c.getString("cover"), "scoreType", c.getString("scoreType")));
                } else {
                    offline.add(offlineContest(r, me, c));
                }
            }
            int start = r.queryInt("pageStart", 0);
            int size = r.queryInt("pageSize", 20);
            JSONObject out = new JSONObject(true);
            out.put("onlineResults", "offline".equals(type) ? new JSONArray() : StandInServer.page(online, start, size));
            out.put("offlineResults", "online".equals(type) ? new JSONArray() : StandInServer.page(offline, start, size));
            return out;
        });

        // entity.match.ContestListEntity: every contest, or one kind (saishi 赛事, huodong 活动)
        s.get("contest", r -> {
            JSONObject me = r.userOrNull();
            JSONArray list = new JSONArray();
            for (JSONObject c : r.store().list("contests")) {
                if (r.query("type") == null || r.query("type").isEmpty() || r.query("type").equals(c.getString("kind"))) {
                    list.add(contest(r, me, c));
                }
            }
            return obj("contests", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // my contests: online ones I signed up for (比赛) and offline ones (赛事)
        s.get("contest/mine", r -> obj("contests", StandInServer.page(mine(r, true), r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))));
        s.get("contest/mine/saishi", r -> obj("contests", StandInServer.page(mine(r, false), r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))));

        // activities.ActivityInfoBean: my contests with my best score and rank, then the newest contests
        s.get("contest/new", r -> {
            JSONObject me = r.userOrNull();
            JSONArray my = new JSONArray();
            if (me != null) {
                for (JSONObject sign : r.store().findAll("contestSigns", "userId", me.getString("userId"))) {
                    JSONObject c = r.store().find("contests", "contestId", sign.getString("contestId"));
                    if (c != null) {
                        my.add(obj("contest", contest(r, me, c), "score", obj("bestScore", sign.getString("bestScore"), "rank", sign.getIntValue("rank"))));
                    }
                }
            }
            List<JSONObject> all = new ArrayList<>(r.store().list("contests"));
            all.sort((a, b) -> String.valueOf(b.getString("publishTime")).compareTo(String.valueOf(a.getString("publishTime"))));
            JSONArray newest = new JSONArray();
            for (JSONObject c : all) {
                newest.add(contest(r, me, c));
            }
            return obj("myContests", my, "newContests", newest);
        });

        // entity.battle.HomeBattleBean: one contest's home (the path segment is the contest id)
        s.get("contest/{online}", r -> {
            JSONObject me = r.userOrNull();
            JSONObject c = r.store().find("contests", "contestId", r.param("online"));
            if (c == null) {
                throw new StandInServer.Fail(404, "赛事不存在");
            }
            JSONObject bean = contest(r, me, c);
            for (String key : new String[]{"ruleContent", "scoreUrl", "signStatus", "rankStatus", "rankTime", "weedStatus", "weedTime",
                    "group", "roundStatus", "roundRuleText"}) {
                bean.put(key, c.get(key));
            }
            // the round-robin groups the user is in (points contests)
            JSONArray myRound = new JSONArray();
            for (JSONObject g : r.store().findAll("contestGroups", "contestId", c.getString("contestId"))) {
                if ("round".equals(g.getString("stage")) && me != null) {
                    for (Object m : g.getJSONArray("members")) {
                        if (me.getString("userId").equals(((JSONObject) m).getString("userId"))) {
                            myRound.add(obj("groupId", g.getString("id"), "status", g.getString("status")));
                        }
                    }
                }
            }
            bean.put("myRoundGroup", myRound);
            bean.put("rankRuleText", c.getString("ruleContent"));
            bean.put("signCount", r.store().findAll("contestSigns", "contestId", c.getString("contestId")).size());
            return obj("contest", bean);
        });

        // entity.battle GroupBattleListBean: a knockout group, each member with the state of his room
        // (10 not started, 20 may create, 30 may enter, 40 fighting, 50 ended, 90 may watch)
        s.get("contest/sign/group/{id}", r -> {
            r.user();
            JSONObject group = r.store().find("contestGroups", "id", r.param("id"));
            if (group == null) {
                throw new StandInServer.Fail(404, "分组不存在");
            }
            JSONArray members = new JSONArray();
            for (Object o : group.getJSONArray("members")) {
                JSONObject m = (JSONObject) o;
                JSONObject user = r.store().userById(m.getString("userId"));
                members.add(obj("username", user == null ? "" : user.getString("username"), "avatar", user == null ? "" : user.getString("avatar"),
                        "roomInfo", obj("status", m.getIntValue("status"), "room", m.getJSONObject("room"))));
            }
            return obj("group", obj("name", group.getString("name"), "timeText", group.getString("timeText"),
                    "bowCategory", group.getString("bowCategory")), "members", members);
        });

        // ranked round of a contest (排位赛), entity PaiweiPreResp {result}: init makes (or reopens)
        // the user's room for the contest and bow, start opens the next round, submit-score keeps
        // the round's scores
        s.post("qualify/init", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject contest = r.store().find("contests", "contestId", body.getString("contestId"));
            if (contest == null) {
                throw new StandInServer.Fail(404, "{\"error\":\"赛事不存在\"}");
            }
            if (contest.getIntValue("rankStatus") != 1) {
                throw new StandInServer.Fail(403, "{\"error\":\"排位赛未开放\"}");
            }
            JSONObject room = null;
            for (JSONObject q : r.store().findAll("qualifies", "userId", me.getString("userId"))) {
                if (contest.getString("contestId").equals(q.getString("contestId")) && String.valueOf(body.getString("bow")).equals(q.getString("bowCategory"))) {
                    room = q;
                }
            }
            if (room == null) {
                String id = r.store().newId();
                room = r.store().insert("qualifies", obj("id", id, "userId", me.getString("userId"), "contestId", contest.getString("contestId"),
                        "chatroomId", "qualify-" + id, "pushUrl", r.baseUrl() + "push/qualify-" + id, "bowCategory", body.getString("bow"),
                        "distance", 18, "round", 0, "roundTime", 120, "scores", new JSONArray()));
            }
            return obj("result", qualify(r, me, room));
        });
        s.post("qualify/start", r -> {
            JSONObject me = r.user();
            JSONObject room = r.store().find("qualifies", "id", r.json().getString("roomId"));
            if (room == null || !me.getString("userId").equals(room.getString("userId"))) {
                throw new StandInServer.Fail(404, "{\"error\":\"房间不存在\"}");
            }
            if (room.getIntValue("round") >= 6) {
                throw new StandInServer.Fail(403, "{\"error\":\"排位赛已完成\"}");
            }
            room.put("round", room.getIntValue("round") + 1);
            return obj("result", qualify(r, me, room));
        });
        s.post("qualify/submit-score", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = r.store().find("qualifies", "id", body.getString("roomId"));
            if (room == null || !me.getString("userId").equals(room.getString("userId"))) {
                throw new StandInServer.Fail(404, "{\"error\":\"房间不存在\"}");
            }
            // http.request.PaiweiSubmitRequest {targetId: the round, resultsId: the arrows, content: the target picture}
            JSONArray arrows = body.getJSONArray("resultsId");
            if (arrows == null || arrows.isEmpty()) {
                throw new StandInServer.Fail(400, "{\"error\":\"请输入成绩\"}");
            }
            int sum = 0;
            for (int i = 0; i < arrows.size(); i++) {
                String a = arrows.getString(i);
                sum += "X".equals(a) ? 10 : "M".equals(a) ? 0 : Integer.parseInt(a);
            }
            room.getJSONArray("scores").add(String.valueOf(sum));
            r.store().insert("qualifyRounds", obj("roomId", room.getString("id"), "round", body.getString("targetId"),
                    "arrows", arrows, "total", sum, "picture", body.getString("content")));
            return obj("result", qualify(r, me, room));
        });

        // entity.match.MatchEntity: the partner (offline) contests as ContestsBean
        s.get("contest/cooperate", r -> {
            JSONObject me = r.userOrNull();
            JSONArray list = new JSONArray();
            for (JSONObject c : r.store().list("contests")) {
                if (!c.getBooleanValue("online")) {
                    list.add(offlineContest(r, me, c));
                }
            }
            return obj("contests", list);
        });

        // entity.broadcast.BroadcastListEntity: the broadcasts of a contest under way, the
        // players' own (those with a userId) and third-party ones
        s.get("contest/broadcast/{contestId}", r -> {
            r.user();
            JSONArray players = new JSONArray();
            JSONArray thirds = new JSONArray();
            for (JSONObject b : r.store().findAll("contestBroadcasts", "contestId", r.param("contestId"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(b);
                row.remove("contestId");
                (b.getString("userId") == null ? thirds : players).add(row);
            }
            return obj("broadcasts", players, "thirdPartyBroadcasts", thirds);
        });

        // entity.match.MatchHistoryEntity: past broadcasts of a contest (LiveVideo)
        s.get("contest/broadcast/history/{contestId}", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : r.store().findAll("contestVideos", "contestId", r.param("contestId"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(v);
                row.remove("contestId");
                list.add(row);
            }
            return obj("histories", list);
        });

        // shooting a contest round on a scanned lane: http.request.BindArrowRequest {code} ->
        // entity.match.MatchInitEntity {match} or {error: 20007 not an 18 m lane}
        s.post("match/qrcode/{contestId}", r -> {
            JSONObject me = r.user();
            JSONObject contest = r.store().find("contests", "contestId", r.param("contestId"));
            JSONObject lane = r.store().find("contestLanes", "code", r.json().getString("code"));
            if (contest == null || lane == null) {
                throw new StandInServer.Fail(404, "Not Found");
            }
            if (lane.getIntValue("distance") != 18) {
                return obj("error", obj("code", 20007, "message", "请扫描18米箭道"));
            }
            int matchId = Integer.parseInt(r.store().newId());
            JSONObject match = r.store().insert("contestMatches", obj("id", String.valueOf(matchId), "matchId", matchId,
                    "contestId", contest.getString("contestId"), "userId", me.getString("userId"), "lane", lane.getString("code"),
                    "finished", false, "left", false, "scores", new JSONArray(), "screenshoot", new JSONArray()));
            JSONObject out = new JSONObject(true);
            out.put("id", match.getString("id"));
            out.put("matchId", matchId);
            out.put("type", "match");
            out.put("season", 1);
            out.put("bowCategory", me.getString("bowCategory") == null || me.getString("bowCategory").isEmpty() ? "反曲" : me.getString("bowCategory"));
            out.put("totalRound", 6);
            out.put("currentRound", 1);
            out.put("arrowPerRound", 6);
            out.put("sumScore", 0);
            out.put("totalTime", 1800);
            out.put("startTime", System.currentTimeMillis());
            out.put("scores", new JSONArray());
            out.put("screenshoot", new JSONArray());
            out.put("contest", obj("backgroundUrl", contest.getString("cover"), "labelUrl", ""));
            out.put("userInfo", obj("userId", me.getString("userId"), "username", me.getString("username"), "avatar", me.getString("avatar"),
                    "male", me.getString("male"), "level", me.getIntValue("level"), "association", "", "distance", lane.getIntValue("distance")));
            return obj("match", out);
        });
        // http.request.SubmmitMatchRequest {matchId, round, scores, screenshoot} -> entity.match.MatchResult:
        // the end's arrows and picture are kept on the user's match; the sixth end finishes it, best
        // when no other finished match of the user in the contest scored as much
        s.post("match/submit-score/{contestId}", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject match = r.store().find("contestMatches", "matchId", body.getIntValue("matchId"));
            if (match == null || !me.getString("userId").equals(match.getString("userId")) || match.getBooleanValue("finished")
                    || !r.param("contestId").equals(match.getString("contestId"))) {
                throw new StandInServer.Fail(404, "比赛不存在");
            }
            JSONArray ends = match.getJSONArray("scores");
            JSONArray arrows = body.getJSONArray("scores");
            if (body.getIntValue("round") != ends.size() + 1 || arrows == null || arrows.isEmpty()) {
                throw new StandInServer.Fail(400, "轮次错误");
            }
            ends.add(arrows);
            match.getJSONArray("screenshoot").add(body.getString("screenshoot"));
            int sum = 0;
            for (Object end : ends) {
                sum += LiveRoutes.sum((JSONArray) end);
            }
            boolean finished = ends.size() >= 6;
            boolean best = finished;
            for (JSONObject m : r.store().findAll("contestMatches", "userId", me.getString("userId"))) {
                if (m != match && m.getBooleanValue("finished") && !m.getBooleanValue("left")
                        && match.getString("contestId").equals(m.getString("contestId")) && m.getIntValue("sumScore") >= sum) {
                    best = false;
                }
            }
            match.put("sumScore", sum);
            match.put("finished", finished);
            return obj("best", best, "sumScore", sum, "finished", finished);
        });
        // http.request.MatchIdRequest -> entity.match.MatchResult: the round is given up
        s.post("match/leave/{contestId}", r -> {
            JSONObject me = r.user();
            JSONObject match = r.store().find("contestMatches", "matchId", r.json().getIntValue("matchId"));
            if (match == null || !me.getString("userId").equals(match.getString("userId"))) {
                throw new StandInServer.Fail(404, "比赛不存在");
            }
            match.put("left", true);
            match.put("finished", true);
            return obj("best", false, "sumScore", 0, "finished", true, "rank", 0);
        });

        // points contests: the arrow lanes (status true = free), and taking one for a group round
        // (http.request.ArrowContestInitRequest -> entity.StatusBean; room is the group's open
        // battle room, none until one is created)
        s.get("contest/arrowlane", r -> {
            r.user();
            return r.store().list("arrowLanes");
        });
        // a lane's video for the user's round group: http.request.ArrowLineRequest, whose
        // arrowlane carries the lane's id and arrowlaneId the uploaded video (as the app fills it)
        s.post("contest/arrowlane", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject lane = r.store().find("arrowLanes", "id", body.getString("arrowlane"));
            if (lane == null || !lane.getBooleanValue("status")) {
                throw new StandInServer.Fail(403, "箭道不可用");
            }
            if (body.getString("arrowlaneId") == null || body.getString("arrowlaneId").isEmpty()) {
                throw new StandInServer.Fail(400, "请先上传箭道视频");
            }
            JSONObject group = null;
            for (JSONObject g : r.store().list("contestGroups")) {
                for (Object m : g.getJSONArray("members")) {
                    if ("round".equals(g.getString("stage")) && me.getString("userId").equals(((JSONObject) m).getString("userId"))) {
                        group = g;
                    }
                }
            }
            if (group == null) {
                throw new StandInServer.Fail(404, "分组不存在");
            }
            r.store().insert("laneVideos", obj("userId", me.getString("userId"), "contestId", group.getString("contestId"),
                    "groupId", group.getString("id"), "arrowId", lane.getString("id"), "video", body.getString("arrowlaneId")));
            return obj("status", "OK", "msg", "");
        });
        s.post("contest/init", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject lane = r.store().find("arrowLanes", "id", body.getString("arrowId"));
            if (lane == null || !lane.getBooleanValue("status")) {
                throw new StandInServer.Fail(403, "箭道不可用");
            }
            JSONObject group = r.store().find("contestGroups", "id", body.getString("groupId"));
            if (group == null || !body.getString("contestId").equals(group.getString("contestId"))) {
                throw new StandInServer.Fail(404, "分组不存在");
            }
            r.store().insert("contestEntries", obj("userId", me.getString("userId"), "contestId", body.getString("contestId"),
                    "groupId", group.getString("id"), "type", body.getString("type"), "arrowId", lane.getString("id")));
            return obj("status", "OK", "msg", "", "bowCategory", group.getString("bowCategory"), "room", group.getJSONObject("room"));
        });

        // the groups of a contest by stage, a top-level array of HomeJfZongBean {name, list}
        s.get("contest/groups/{online}", r -> {
            r.user();
            JSONArray round = new JSONArray();
            JSONArray weed = new JSONArray();
            for (JSONObject g : r.store().findAll("contestGroups", "contestId", r.param("online"))) {
                ("round".equals(g.getString("stage")) ? round : weed).add(obj("name", g.getString("name"),
                        "timeText", g.getString("timeText"), "bowCategory", g.getString("bowCategory")));
            }
            JSONArray out = new JSONArray();
            if (!round.isEmpty()) {
                out.add(obj("name", "循环赛", "list", round));
            }
            if (!weed.isEmpty()) {
                out.add(obj("name", "淘汰赛", "list", weed));
            }
            return out;
        });

        // ---- bounty videos ----

        // entity.bounty.BountyRankEntity: the videos of one mission, most liked first
        s.get("reward/ranklist/{id}", r -> {
            JSONObject me = r.userOrNull();
            JSONObject mission = r.store().find("rewards", "id", r.param("id"));
            List<JSONObject> videos = new ArrayList<>(r.store().findAll("rewardVideos", "rewardId", r.param("id")));
            videos.sort((a, b) -> Integer.compare(b.getIntValue("like"), a.getIntValue("like")));
            JSONArray list = new JSONArray();
            JSONObject my = null;
            int rank = 1;
            for (JSONObject v : videos) {
                JSONObject row = bountyRank(r, me, v, mission);
                row.put("rank", rank++);
                list.add(row);
                if (me != null && me.getString("userId").equals(v.getString("userId"))) {
                    my = row;
                }
            }
            return obj("my", my, "reward", mission, "ranklist", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.bounty.BountyVideoEntity: the missions, newest first, with how many finished each
        s.get("reward/list", r -> {
            List<JSONObject> missions = new ArrayList<>(r.store().list("rewards"));
            missions.sort((a, b) -> Integer.compare(b.getIntValue("no"), a.getIntValue("no")));
            JSONArray list = new JSONArray();
            for (JSONObject m : missions) {
                list.add(obj("id", m.getString("id"), "no", m.getIntValue("no"), "title", m.getString("title"),
                        "cover", m.getString("cover"), "level", m.getIntValue("level"), "difficulty", m.getDoubleValue("difficulty"),
                        "finishedCount", m.getIntValue("finished"), "rewardTime", "",
                        "current", m.getLongValue("rewardEndTime") > System.currentTimeMillis()));
            }
            return obj("rewards", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.train.CameraEntity: the streaming cameras, each marked bound when bound to the user
        s.get("camera", r -> {
            JSONObject me = r.user();
            JSONArray ezviz = new JSONArray();
            JSONArray uav = new JSONArray();
            for (JSONObject cam : r.store().list("cameras")) {
                if (cam.getString("boundTo") != null && !me.getString("userId").equals(cam.getString("boundTo"))) {
                    continue;   // bound to someone else
                }
                JSONObject row = obj("id", cam.getString("id"), "type", cam.getString("type"), "status", cam.getBooleanValue("status"),
                        "isBind", me.getString("userId").equals(cam.getString("boundTo")),
                        "pushUrl", cam.getString("pushUrl"), "playUrl", cam.getString("playUrl"));
                ("UAV".equals(cam.getString("type")) ? uav : ezviz).add(row);
            }
            return obj("ezviz", ezviz, "UAV", uav);
        });
        s.post("camera/{cameraId}", r -> {
            JSONObject me = r.user();
            JSONObject cam = r.store().find("cameras", "id", r.param("cameraId"));
            if (cam == null) {
                throw new StandInServer.Fail(404, "摄像头不存在");
            }
            if (cam.getString("boundTo") != null && !me.getString("userId").equals(cam.getString("boundTo"))) {
                throw new StandInServer.Fail(403, "摄像头已被他人绑定");
            }
            cam.put("boundTo", me.getString("userId"));
            return null;
        });
        s.delete("camera/{cameraId}", r -> {
            JSONObject me = r.user();
            JSONObject cam = r.store().find("cameras", "id", r.param("cameraId"));
            if (cam != null && me.getString("userId").equals(cam.getString("boundTo"))) {
                cam.remove("boundTo");
            }
            return null;
        });

        // a bounty run on a camera: http.request.BountyMissionRequest -> entity.bounty.MissionBean
        // (countdown in milliseconds), then finish and submit for review by historyId
        s.post("reward/start", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject mission = r.store().find("rewards", "id", body.getString("rewardId"));
            if (mission == null) {
                throw new StandInServer.Fail(404, "任务不存在");
            }
            JSONObject cam = r.store().find("cameras", "id", body.getString("cameraId"));
            if (cam == null || !me.getString("userId").equals(cam.getString("boundTo")) || !cam.getBooleanValue("status")) {
                throw new StandInServer.Fail(403, "请连接摄像头推流，并绑定摄像头");
            }
            JSONObject run = r.store().insert("rewardRuns", obj("historyId", r.store().newId(), "userId", me.getString("userId"),
                    "rewardId", mission.getString("id"), "cameraId", cam.getString("id"), "stage", "started",
                    "startTime", System.currentTimeMillis()));
            return obj("historyId", run.getString("historyId"), "countdown", 30000L);
        });
        s.post("reward/finish", r -> {
            JSONObject run = myRun(r);
            run.put("stage", "finished");
            run.put("endTime", System.currentTimeMillis());
            return null;
        });
        // MissionBean: historyId of a camera run, or (phone video) content / materialKey
        s.post("reward/submit", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            String rewardId;
            String title = "";
            if (body.getString("historyId") != null) {
                JSONObject run = myRun(r);
                run.put("stage", "submitted");
                rewardId = run.getString("rewardId");
            } else {
                JSONObject run = r.store().find("rewardRuns", "userId", me.getString("userId"));
                rewardId = run == null ? null : run.getString("rewardId");
                title = body.getString("content");
            }
            JSONObject mission = r.store().find("rewards", "id", rewardId);
            if (mission == null) {
                throw new StandInServer.Fail(404, "任务不存在");
            }
            mission.put("status", 1);
            r.store().insert("rewardVideos", obj("id", r.store().newId(), "rewardId", rewardId, "userId", me.getString("userId"),
                    "title", title, "cover", "", "phoneUrl", body.getString("materialKey"), "season", 1, "like", 0, "unlike", 0,
                    "replyCount", 0, "stage", 0, "timestamp", System.currentTimeMillis()));
            return null;
        });

        // a bounty video recorded on the phone: http.request.BountyVideoRequest -> entity.bounty.MissionBean
        s.post("reward/submit/mobile", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject mission = r.store().find("rewards", "id", body.getString("missionId"));
            if (mission == null) {
                throw new StandInServer.Fail(404, "任务不存在");
            }
            if (body.getString("videoUrl") == null || body.getString("videoUrl").isEmpty()) {
                throw new StandInServer.Fail(400, "视频不能为空");
            }
            mission.put("status", 1);
            JSONObject video = r.store().insert("rewardVideos", obj("id", r.store().newId(), "rewardId", mission.getString("id"),
                    "userId", me.getString("userId"), "title", body.getString("description"), "cover", body.getString("coverUrl"),
                    "phoneUrl", body.getString("videoUrl"), "season", 1, "like", 0, "unlike", 0, "replyCount", 0, "stage", 0,
                    "timestamp", System.currentTimeMillis()));
            return obj("historyId", video.getString("id"), "content", body.getString("description"), "materialKey", body.getString("videoUrl"));
        });

        // the short-video feed (entity.video.VideoEntity): the bounty videos, newest first
        s.get("reward/history/recommand", r -> {
            JSONObject me = r.userOrNull();
            JSONArray list = new JSONArray();
            for (JSONObject v : StandInServer.newestFirst(r.store().list("rewardVideos"))) {
                list.add(bountyRank(r, me, v, r.store().find("rewards", "id", v.getString("rewardId"))));
            }
            return obj("histories", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });
        // comments of a bounty video (entity.video.VideoReplyEntity), oldest first; a comment
        // (http.request.ReplyRequest) answers its id (IdBean); a thumb-up is one per user
        s.get("reward/history/reply/{id}", r -> {
            JSONObject me = r.userOrNull();
            List<JSONObject> replies = r.store().findAll("rewardReplies", "videoId", r.param("id"));
            JSONArray list = new JSONArray();
            for (JSONObject reply : replies) {
                list.add(videoReply(r, me, reply, true));
            }
            return obj("count", replies.size(), "replies", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });
        s.post("reward/history/reply/{id}", r -> {
            JSONObject me = r.user();
            JSONObject video = r.store().find("rewardVideos", "id", r.param("id"));
            String content = r.json().getString("content");
            if (video == null) {
                throw new StandInServer.Fail(404, "视频不存在");
            }
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Fail(400, "评论不能为空");
            }
            JSONObject reply = r.store().insert("rewardReplies", obj("id", r.store().newId(), "videoId", video.getString("id"),
                    "userId", me.getString("userId"), "content", content, "replyTo", r.json().getString("replyTo"),
                    "thumbups", new JSONArray(), "timestamp", System.currentTimeMillis()));
            video.put("replyCount", video.getIntValue("replyCount") + 1);
            return obj("id", reply.getString("id"));
        });
        s.post("reward/history/thumbup-reply/{replyId}", r -> thumbUp(r, true));
        s.delete("reward/history/thumbup-reply/{replyId}", r -> thumbUp(r, false));

        // entity.bounty.BountyRecordEntity: the user's bounty attempts (stage 0 review, 1 success, 2 failed)
        s.get("reward/history/mine", r -> {
            JSONObject me = r.user();
            JSONArray list = new JSONArray();
            for (JSONObject v : StandInServer.newestFirst(r.store().findAll("rewardVideos", "userId", me.getString("userId")))) {
                list.add(obj("id", v.getString("id"), "cover", v.getString("cover"), "stage", v.getIntValue("stage"),
                        "reward", r.store().find("rewards", "id", v.getString("rewardId"))));
            }
            return obj("histories", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });
    }

    /** Whether the user claimed the bounty mission's reward (HomeRoutes, reward/receive). */
    static boolean claimed(StandInServer.Req r, JSONObject me, JSONObject mission) {
        for (JSONObject c : r.store().findAll("rewardClaims", "userId", me.getString("userId"))) {
            if (mission.getString("id").equals(c.getString("rewardId"))) {
                return true;
            }
        }
        return false;
    }

    /** Challenges a published room takes before it ends. */
    private static final int ROOM_CHALLENGES = 5;

    private static boolean mayChallenge(StandInServer.Req r, JSONObject me, JSONObject room) {
        for (JSONObject c : r.store().findAll("arenaChallenges", "userId", me.getString("userId"))) {
            if (room.getIntValue("roomId") == c.getIntValue("roomId")) {
                return false;
            }
        }
        return !me.getString("userId").equals(room.getString("ownerId")) && room.getIntValue("countLeft") > 0;
    }

    /** Takes the rule's stake from the user's points (with a points record). */
    private static void stake(StandInServer.Req r, JSONObject me, JSONObject rule) {
        if (me.getIntValue("points") < rule.getIntValue("stake")) {
            throw new StandInServer.Fail(403, "积分不足");
        }
        MallRoutes.addPoints(r, me, -rule.getIntValue("stake"), "竞技场押分");
    }

    /** One archer's shooting of a room (http.request.PublishArenaRoomRequest) as an ArenaOwner, with its total. */
    private static JSONObject shot(StandInServer.Req r, JSONObject me, JSONObject room, JSONObject body) {
        JSONArray ends = body.getJSONArray("scores");
        JSONObject rule = room.getJSONObject("rule");
        if (ends == null || ends.size() != rule.getIntValue("totalRound")) {
            throw new StandInServer.Fail(400, "成绩不完整");
        }
        int sum = 0;
        for (int i = 0; i < ends.size(); i++) {
            sum += total(rule.getJSONObject("scoreMap"), ends.getJSONArray(i));
        }
        JSONArray video = new JSONArray();
        if (body.getString("phoneUrl") != null) {
            video.add(obj("type", "phone", "historyUrl", body.getString("phoneUrl"), "offset", 0));
        }
        return obj("id", body.getString("historyId"), "userId", me.getString("userId"), "username", me.getString("username"),
                "avatar", me.getString("avatar"), "scores", ends, "screenshoot", body.getJSONArray("screenshoot"), "totalScore", sum,
                "phoneUrl", body.getString("phoneUrl"), "video", video, "timestamp", System.currentTimeMillis());
    }

    /** The total of one end's arrows by the rule's score map ("X" 10, "M" 0). */
    private static int total(JSONObject scoreMap, JSONArray arrows) {
        int sum = 0;
        for (int i = 0; i < arrows.size(); i++) {
            sum += scoreMap.getIntValue(arrows.getString(i));
        }
        return sum;
    }

    /** entity.arena.ArenaRoomEntity of a room being shot: the owner, and the challenger when there is one, with their cameras' play addresses. */
    private static JSONObject roomEntity(StandInServer.Req r, JSONObject room, String historyId, JSONObject joiner) {
        JSONObject arena = new JSONObject(true);
        for (String key : new String[]{"roomId", "stage", "challengeCount", "countLeft", "pointsPool", "rule", "environment", "win", "fail"}) {
            arena.put(key, room.get(key));
        }
        JSONObject owner = new JSONObject(true);
        owner.putAll(room.getJSONObject("owner"));
        if (room.getJSONObject("ownerScore") != null) {
            owner.putAll(room.getJSONObject("ownerScore"));
        }
        owner.put("playUrl", playUrls(r, room.getString("ownerId")));
        arena.put("owner", owner);
        if (joiner != null) {
            JSONObject j = new JSONObject(true);
            j.putAll(joiner);
            j.put("playUrl", playUrls(r, joiner.getString("userId")));
            arena.put("joiner", j);
        }
        return obj("id", historyId, "countdown", 300000L, "arena", arena);
    }

    /** ArenaUser.PlayUrlBean of each streaming camera bound to the user. */
    private static JSONArray playUrls(StandInServer.Req r, String userId) {
        JSONArray list = new JSONArray();
        for (JSONObject cam : r.store().findAll("cameras", "boundTo", userId)) {
            if (cam.getBooleanValue("status")) {
                list.add(obj("playUrl", cam.getString("playUrl")));
            }
        }
        return list;
    }

    /** PaiweiPreResp.ResultBean of the user's ranked room. */
    private static JSONObject qualify(StandInServer.Req r, JSONObject me, JSONObject room) {
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"id", "chatroomId", "pushUrl", "bowCategory", "distance", "round", "roundTime", "scores"}) {
            out.put(key, room.get(key));
        }
        out.put("lunTxt", "第" + Math.max(1, room.getIntValue("round")) + "轮");
        out.put("roundTxt", room.getJSONArray("scores").size() + "/6组");
        out.put("userInfo", obj("realName", me.getString("username"), "male", me.getString("male"), "gym", ""));
        return out;
    }

    /** The user's bounty run named by the body's historyId. */
    private static JSONObject myRun(StandInServer.Req r) {
        JSONObject me = r.user();
        JSONObject run = r.store().find("rewardRuns", "historyId", r.json().getString("historyId"));
        if (run == null || !me.getString("userId").equals(run.getString("userId"))) {
            throw new StandInServer.Fail(404, "任务记录不存在");
        }
        return run;
    }

    /** The score or video with the user's own like / dislike marks. */
    private static JSONObject withLikes(StandInServer.Req r, String kind, JSONObject me, JSONObject item) {
        JSONObject out = new JSONObject(true);
        out.putAll(item);
        String id = item.getString("id");
        out.put("love", false);
        out.put("dislike", false);
        for (JSONObject l : r.store().findAll("likes", "targetId", id)) {
            if (kind.equals(l.getString("kind")) && me != null && me.getString("userId").equals(l.getString("userId"))) {
                out.put("like".equals(l.getString("what")) ? "love" : "dislike", true);
            }
        }
        return out;
    }

    /** Adds or removes the user's like / dislike of one arena score or bounty video and keeps its counts. */
    private static Object like(StandInServer.Req r, String kind, String what, boolean add) {
        JSONObject me = r.user();
        String id = r.param("id");
        JSONObject target = likeTarget(r, kind, id);
        if (target == null) {
            throw new StandInServer.Fail(404, "视频不存在");
        }
        boolean had = false;
        for (JSONObject l : r.store().findAll("likes", "targetId", id)) {
            if (kind.equals(l.getString("kind")) && what.equals(l.getString("what")) && me.getString("userId").equals(l.getString("userId"))) {
                had = true;
                r.store().list("likes").remove(l);
            }
        }
        if (add) {
            r.store().insert("likes", obj("kind", kind, "what", what, "targetId", id, "userId", me.getString("userId")));
        }
        int delta = (add ? 1 : 0) - (had ? 1 : 0);
        target.put(what, Math.max(0, target.getIntValue(what) + delta));
        return null;
    }

    private static JSONObject likeTarget(StandInServer.Req r, String kind, String id) {
        if ("reward".equals(kind)) {
            return r.store().find("rewardVideos", "id", id);
        }
        for (JSONObject room : r.store().list("arenaRooms")) {
            JSONObject owner = room.getJSONObject("ownerScore");
            if (owner != null && id.equals(owner.getString("id"))) {
                return owner;
            }
            JSONArray joiners = room.getJSONArray("joiners");
            if (joiners != null) {
                for (Object j : joiners) {
                    if (id.equals(((JSONObject) j).getString("id"))) {
                        return (JSONObject) j;
                    }
                }
            }
        }
        return null;
    }

    /** entity.video.VideoReply of a stored comment (with the one it answers, one level). */
    private static JSONObject videoReply(StandInServer.Req r, JSONObject me, JSONObject reply, boolean withTo) {
        JSONObject u = r.store().userById(reply.getString("userId"));
        JSONArray thumbups = reply.getJSONArray("thumbups");
        JSONObject to = withTo && reply.getString("replyTo") != null ? r.store().find("rewardReplies", "id", reply.getString("replyTo")) : null;
        return obj("id", reply.getString("id"), "content", reply.getString("content"), "timestamp", reply.getLongValue("timestamp"),
                "userRewardHistory", obj("userId", u.getString("userId"), "username", u.getString("username"), "avatar", u.getString("avatar")),
                "thumbupCount", thumbups.size(), "thumbuped", me != null && thumbups.contains(me.getString("userId")),
                "publish", me != null && me.getString("userId").equals(reply.getString("userId")),
                "reply", to == null ? null : videoReply(r, me, to, false));
    }

    private static Object thumbUp(StandInServer.Req r, boolean add) {
        JSONObject me = r.user();
        JSONObject reply = r.store().find("rewardReplies", "id", r.param("replyId"));
        if (reply == null) {
            throw new StandInServer.Fail(404, "评论不存在");
        }
        JSONArray thumbups = reply.getJSONArray("thumbups");
        thumbups.remove(me.getString("userId"));
        if (add) {
            thumbups.add(me.getString("userId"));
        }
        return null;
    }

    /** entity.bounty.BountyRank of a video. */
    private static JSONObject bountyRank(StandInServer.Req r, JSONObject me, JSONObject v, JSONObject mission) {
        JSONObject row = withLikes(r, "reward", me, v);
        JSONObject user = r.store().userById(v.getString("userId"));
        row.put("userInfo", obj("userId", v.getString("userId"), "username", user == null ? "" : user.getString("username"),
                "avatar", user == null ? "" : user.getString("avatar")));
        row.put("reward", mission);
        // the player's share sheet (and its report entry) opens only for a video with its share
        JSONObject video = v.getJSONObject("video");
        row.put("share", Shapes.share(v.getString("title"), v.getString("title"), video == null ? v.getString("phoneUrl") : video.getString("historyUrl")));
        return row;
    }

    private static boolean signed(StandInServer.Req r, JSONObject me, String contestId) {
        if (me == null) {
            return false;
        }
        for (JSONObject sign : r.store().findAll("contestSigns", "contestId", contestId)) {
            if (me.getString("userId").equals(sign.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** entity.match.Contest of a stored contest. */
    private static JSONObject contest(StandInServer.Req r, JSONObject me, JSONObject c) {
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"contestId", "title", "cover", "summary", "intro", "rule", "detailUrl", "sponsor",
                "contestTime", "status", "scoreType", "signUrl", "signTime", "publishTime"}) {
            out.put(key, c.get(key));
        }
        out.put("type", c.getBooleanValue("online") ? "online" : "offline");
        out.put("signed", signed(r, me, c.getString("contestId")));
        return out;
    }

    /** entity.match.ContestsBean of an offline contest. */
    private static JSONObject offlineContest(StandInServer.Req r, JSONObject me, JSONObject c) {
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"contestId", "title", "cover", "status", "signBeginTime", "signEndTime",
                "contestBeginTime", "contestEndTime", "timestamp", "scoreUrl"}) {
            out.put(key, c.get(key));
        }
        out.put("sponsor", obj("userId", "", "username", c.getString("sponsor"), "avatar", ""));
        out.put("signInfo", obj("signUrl", c.getString("signUrl"), "signed", signed(r, me, c.getString("contestId")),
                "supportSign", true, "signInCount", r.store().findAll("contestSigns", "contestId", c.getString("contestId")).size()));
        return out;
    }

    private static JSONArray mine(StandInServer.Req r, boolean online) {
        JSONObject me = r.user();
        JSONArray list = new JSONArray();
        for (JSONObject sign : r.store().findAll("contestSigns", "userId", me.getString("userId"))) {
            JSONObject c = r.store().find("contests", "contestId", sign.getString("contestId"));
            if (c != null && c.getBooleanValue("online") == online) {
                list.add(contest(r, me, c));
            }
        }
        return list;
    }
}
