/*
 * Stand-in for the app's backend, not the real one: the battle room routes (room list, create,
 * join, invite, prepare, start, shoot, submit, concede, finish, result) and the room events
 * pushed over the socket part. A room is kept in the "battleRooms" collection in RoomInfo's
 * field shape (plus its password, never sent back); every change is pushed to both players as
 * the JSON string the screens parse (the socket listeners read args[0] as a String).
 *
 * Stages: room.stage 0 waiting (a joiner, then both prepared), 3 shooting a round (each player's
 * stage 0 shooting, 1 shot, 2 scores in), 4 both scores in for the round, 6 decided, 7 finished, 8 ended
 * by a concession. results is [owner's points, joiner's points] (grab six: 2 a won round, 1 a
 * draw; otherwise 1 a won round); roundResults keeps each round's outcome (1, 0, -1).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.obj;

public class BattleRoutes implements StandInServer.Routes {

    static final String ROOMS = "battleRooms";
    static final String BATTLES = "battles";
    // the app's codes (BattleRoomActivity, SelectBowActivity, ScanActivity)
    static final int WRONG_PASSWORD = 10101;
    static final int BOW_NOT_ALLOWED = 10102;
    static final int NO_ROOM = 10103;
    static final int ROOM_FULL = 10104;
    static final int WRONG_DISTANCE = 10107;

    @Override
    public void register(StandInServer s) {
        final SocketPart socket = s.socketPart();

        // entity.battleroom.BattleLiveRoomEntity: rooms not started / started, by bow
        s.get("room/list-room", r -> {
            r.user();
            String bow = r.query("bowCategory");
            JSONArray notStarted = new JSONArray();
            JSONArray started = new JSONArray();
            for (JSONObject room : r.store().list(ROOMS)) {
                if (room.getIntValue("roomId") == -1) {
                    continue;
                }
                if (bow != null && !bow.isEmpty() && !room.getJSONArray("allowedBow").contains(bow)) {
                    continue;
                }
                (room.getIntValue("stage") == 0 ? notStarted : started).add(publicRoom(room));
            }
            return obj("notStartedRooms", notStarted, "startedRooms", started);
        });

        // entity.battle.RoomAmount: rooms per bow (ct 传统, ml 美猎, gg 光弓, fq 反曲, fh 复合)
        s.get("room/get-room-count", r -> {
            r.user();
            String[] bows = {"传统", "美猎", "光弓", "反曲", "复合"};
            String[] keys = {"ct", "ml", "gg", "fq", "fh"};
            JSONObject out = new JSONObject(true);
            for (int i = 0; i < bows.length; i++) {
                int n = 0;
                for (JSONObject room : r.store().list(ROOMS)) {
                    if (room.getIntValue("roomId") != -1 && room.getJSONArray("allowedBow").contains(bows[i])) {
                        n++;
                    }
                }
                out.put(keys[i], n);
            }
            return out;
        });

        // check-mobile-track (CheckBattleRoomResp): a phone lane for the distances asked; its qrcode
        // then joins or creates a room as a phone player ("from": "mobile")
        s.post("check-mobile-track", r -> {
            JSONObject me = r.user();
            String qrcode = "mobile-" + me.getString("userId") + "-" + r.store().newId();
            r.store().insert("mobileTracks", obj("qrcode", qrcode, "userId", me.getString("userId"),
                    "distances", r.json().getJSONArray("roomIds")));
            return obj("qrcode", qrcode, "backCameraPushUrl", "");
        });

        // entity.battleroom.BattleEntity {room, extra}
        s.post("room/create-room", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = new JSONObject(true);
            int roomId = nextRoomId(r);
            room.put("roomId", roomId);
            room.put("id", "battle-" + roomId);
            room.put("roomName", body.getString("roomName") != null ? body.getString("roomName") : me.getString("username") + "的房间");
            room.put("rule", body.getString("rule") != null ? body.getString("rule") : "grab6");
            room.put("mode", body.getString("mode") != null ? body.getString("mode") : "classic");
            room.put("allowedBow", body.getJSONArray("allowedBow") != null ? body.getJSONArray("allowedBow") : new JSONArray());
            room.put("allowedDistance", body.getJSONArray("allowedDistance") != null ? body.getJSONArray("allowedDistance") : new JSONArray());
            room.put("needPassword", body.getBooleanValue("needPassword"));
            room.put("password", body.getString("password"));
            room.put("qrcode", body.getString("qrcode"));
            room.put("inviteCode", String.valueOf(100000 + roomId));
            room.put("stage", 0);
            room.put("currentRound", 0);
            room.put("totalRound", "grab6".equals(room.getString("rule")) ? 6 : 4);
            room.put("arrowPerRound", 3);
            room.put("countdownPerRound", 120);
            room.put("oneArrowCountdown", 40);
            room.put("submitScoreTime", 60);
            room.put("showScoreTime", 10);
            room.put("showLastRoundScoreTime", 10);
            room.put("autoFinishGame", 30);
            room.put("scores", new JSONArray());
            room.put("results", JSON.parseArray("[0,0]"));
            room.put("roundResults", new JSONArray());
            room.put("owner", player(me, body.getString("bowCategory"), body));
            r.store().insert(ROOMS, room);
            return entity(room, me);
        });

        s.post("room/change-info", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = ownRoom(r, body.getIntValue("roomId"), me);
            for (String f : new String[]{"roomName", "rule", "mode", "allowedBow", "allowedDistance", "needPassword", "password"}) {
                if (body.containsKey(f)) {
                    room.put(f, body.get(f));
                }
            }
            if (body.getString("bowCategory") != null) {
                room.getJSONObject("owner").put("bowCategory", body.getString("bowCategory"));
            }
            push(socket, room, "change_room_info_callback");
            return entity(room, me);
        });

        // join by room id (list, invitation) or by the room's QR/invite code
        s.post("room/join-room", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = room(r, body.getIntValue("roomId"));
            String code = body.getString("inviteCode") != null ? body.getString("inviteCode") : body.getString("qrcode");
            if (room == null && code != null) {
                for (JSONObject o : r.store().list(ROOMS)) {
                    if (o.getIntValue("roomId") != -1 && (code.equals(o.getString("inviteCode")) || code.equals(o.getString("qrcode")))) {
                        room = o;
                    }
                }
            }
            if (room == null) {
                return error(NO_ROOM);
            }
            JSONObject owner = room.getJSONObject("owner");
            if (me.getString("userId").equals(owner.getString("userId"))) {
                return entity(room, me);
            }
            JSONObject joiner = room.getJSONObject("joiner");
            if (joiner != null && !me.getString("userId").equals(joiner.getString("userId"))) {
                return error(ROOM_FULL);
            }
            if (room.getBooleanValue("needPassword") && !byCode(room, code)
                    && !String.valueOf(room.getString("password")).equals(body.getString("password"))) {
                return error(WRONG_PASSWORD);
            }
            String bow = body.getString("bowCategory");
            JSONArray allowed = room.getJSONArray("allowedBow");
            if (bow != null && allowed != null && !allowed.isEmpty() && !allowed.contains(bow)) {
                return error(BOW_NOT_ALLOWED);
            }
            Integer distance = distance(r.store(), body, room.getJSONArray("allowedDistance"));
            JSONArray distances = room.getJSONArray("allowedDistance");
            if (distance != null && distances != null && !distances.isEmpty() && !distances.contains(distance)) {
                return error(WRONG_DISTANCE);
            }
            room.put("joiner", player(me, bow, body));
            if (distance != null) {
                room.getJSONObject("joiner").put("distance", distance);
            }
            // the owner hears of the join; the joiner has the room from this answer (a joiner's
            // waiting page that heard its own join would wait for the owner before it is ready)
            pushTo(socket, room, "owner", "join_room_callback", room.getIntValue("roomId"));
            return entity(room, me);
        });

        // invitations: pushed to the invited user (InviteMessage shape: room + inviter)
        s.post("room/invite", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = room(r, body.getIntValue("roomId"));
            if (room == null) {
                throw new StandInServer.Fail(400, "房间不存在");
            }
            String to = body.getString("userId");
            r.store().insert("battleInvites", obj("roomId", room.getIntValue("roomId"), "from", me.getString("userId"), "to", to));
            socket.emitToUser(to, "invite_user_callback", JSON.toJSONString(obj("roomId", room.getIntValue("roomId"),
                    "room", publicRoom(room), "user", brief(me))));
            return null;
        });
        s.post("room/invite-standby", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = room(r, body.getIntValue("roomId"));
            if (room == null) {
                throw new StandInServer.Fail(400, "房间不存在");
            }
            for (JSONObject standby : r.store().list("battleStandby")) {
                if (!me.getString("userId").equals(standby.getString("userId"))) {
                    socket.emitToUser(standby.getString("userId"), "invite_user_callback", JSON.toJSONString(obj(
                            "roomId", room.getIntValue("roomId"), "room", publicRoom(room), "user", brief(me))));
                }
            }
            return null;
        });

        // recent opponents: the other players of my finished battles
        s.get("room/recent-opponent", r -> {
            JSONObject me = r.user();
            String myId = me.getString("userId");
            JSONArray out = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (JSONObject b : StandInServer.newestFirst(r.store().list(BATTLES))) {
                for (String side : new String[]{"owner", "joiner"}) {
                    JSONObject p = b.getJSONObject(side);
                    if (p != null && !myId.equals(p.getString("userId")) && !seen.contains(p.getString("userId"))
                            && (myId.equals(b.getJSONObject("owner").getString("userId"))
                            || b.getJSONObject("joiner") != null && myId.equals(b.getJSONObject("joiner").getString("userId")))) {
                        seen.add(p.getString("userId"));
                        out.add(obj("userId", p.getString("userId"), "username", p.getString("username"),
                                "avatar", p.getString("avatar"), "online", !socketClientsOf(socket, p.getString("userId")).isEmpty()));
                    }
                }
            }
            return obj("recentOpponents", out);
        });

        // stand-by: which bows accept invitations
        s.post("room/standby", r -> {
            JSONObject me = r.user();
            r.store().remove("battleStandby", "userId", me.getString("userId"));
            JSONObject standby = r.json();
            standby.put("userId", me.getString("userId"));
            r.store().insert("battleStandby", standby);
            return null;
        });
        s.get("room/standby", r -> {
            JSONObject me = r.user();
            JSONObject standby = r.store().find("battleStandby", "userId", me.getString("userId"));
            return standby != null ? standby : obj("userId", me.getString("userId"));
        });
        s.delete("room/standby", r -> {
            r.store().remove("battleStandby", "userId", r.user().getString("userId"));
            return null;
        });

        s.post("room/leave-room", r -> {
            JSONObject me = r.user();
            JSONObject room = room(r, r.json().getIntValue("roomId"));
            if (room == null) {
                return null;
            }
            leave(socket, room, me.getString("userId"));
            return null;
        });

        s.post("room/kick", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = ownRoom(r, body.getIntValue("roomId"), me);
            JSONObject joiner = room.getJSONObject("joiner");
            if (joiner == null || !joiner.getString("userId").equals(body.getString("userId"))) {
                throw new StandInServer.Fail(400, "对方已离开");
            }
            room.remove("joiner");
            room.getJSONObject("owner").put("stage", 0);
            String text = JSON.toJSONString(obj("roomId", room.getIntValue("roomId"), "room", publicRoom(room),
                    "userId", body.getString("userId")));
            socket.emitToUser(body.getString("userId"), "kick_callback", text);
            socket.emitToUser(me.getString("userId"), "kick_callback", text);
            return null;
        });

        // prepare: my stage 1 (ready); both ready -> ready_to_start for the owner
        s.post("room/prepare", r -> {
            JSONObject me = r.user();
            JSONObject room = playRoom(r, r.json().getIntValue("roomId"), me);
            JSONObject mine = side(room, me.getString("userId"));
            if (room.getIntValue("stage") == 4) {
                // next round: back to shooting once both asked for it
                mine.put("stage", 0);
                mine.put("next", true);
                JSONObject other = other(room, me.getString("userId"));
                if (other == null || other.getBooleanValue("next")) {
                    // both asked: the score screens go to the next round on prepare_callback
                    nextRound(room);
                    push(socket, room, "prepare_callback");
                } else {
                    push(socket, room, "prepare_callback");
                }
                return entity(room, me);
            }
            mine.put("stage", mine.getIntValue("stage") == 1 ? 0 : 1);
            push(socket, room, "prepare_callback");
            return entity(room, me);
        });
        // the joiner's "准备开始" (WaitJoinFragment/2): marks the caller ready; the room's
        // settings it carries are kept only from the owner
        s.post("room/ready-to-start", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = playRoom(r, body.getIntValue("roomId"), me);
            side(room, me.getString("userId")).put("stage", 1);
            for (String f : new String[]{"arrowPerRound", "countdownPerRound", "mode", "rule", "totalRound", "allowedBow", "allowedDistance"}) {
                if ("owner".equals(sideName(room, me.getString("userId"))) && body.get(f) != null
                        && !(body.get(f) instanceof Number && body.getIntValue(f) == 0)) {
                    room.put(f, body.get(f));
                }
            }
            push(socket, room, "ready_to_start_callback");
            return entity(room, me);
        });
        s.post("room/start-game", r -> {
            JSONObject me = r.user();
            JSONObject room = ownRoom(r, r.json().getIntValue("roomId"), me);
            if (room.getJSONObject("joiner") == null) {
                throw new StandInServer.Fail(400, "对手还没有加入");
            }
            room.put("scores", new JSONArray());
            room.put("screenshoot", new JSONArray());
            room.put("results", JSON.parseArray("[0,0]"));
            room.put("roundResults", new JSONArray());
            room.put("currentRound", 0);
            room.remove("battleId");
            room.put("startTime", System.currentTimeMillis());
            nextRound(room);
            push(socket, room, "start_game_callback");
            return entity(room, me);
        });

        s.post("room/finish-shooting", r -> {
            JSONObject me = r.user();
            JSONObject room = playRoom(r, r.json().getIntValue("roomId"), me);
            JSONObject mine = side(room, me.getString("userId"));
            mine.put("stage", 1);
            mine.put("updatedAt", System.currentTimeMillis() / 1000);
            push(socket, room, "finish_shooting_callback");
            return entity(room, me);
        });

        // scores of this round; both in -> round result, stage 4, or the end
        s.post("room/submit-score", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONObject room = playRoom(r, body.getIntValue("roomId"), me);
            String side = sideName(room, me.getString("userId"));
            JSONArray scores = room.getJSONArray("scores");
            int round = Math.max(1, room.getIntValue("currentRound"));
            while (scores.size() < round) {
                scores.add(new JSONObject(true));
            }
            JSONArray arrows = body.getJSONArray("scores") != null ? body.getJSONArray("scores") : new JSONArray();
            scores.getJSONObject(round - 1).put(side, arrows);
            room.getJSONObject(side).put("stage", 2);
            JSONObject other = other(room, me.getString("userId"));
            if (other != null && other.getIntValue("stage") == 2) {
                JSONObject roundScores = scores.getJSONObject(round - 1);
                int o = sum(roundScores.getJSONArray("owner"));
                int j = sum(roundScores.getJSONArray("joiner"));
                addRoundResult(room, o > j ? 1 : o < j ? -1 : 0);
                // 6: decided, the score screens offer "结束比赛"; the battle is recorded now, so
                // the pushed room carries its battleId (the result page reports with it)
                room.put("stage", decided(room) ? 6 : 4);
                if (room.getIntValue("stage") == 6) {
                    record(r.store(), room);
                }
            }
            push(socket, room, "finish_shooting_callback");
            return entity(room, me);
        });

        // a target snapshot of the round (OSS key): kept on the room and the battle
        // OssImgRequest {id: room id, round, player: user id, imageUrl}: the round's snapshot of
        // that side, kept in RoomInfo's screenshoot shape [{owner, joiner}] per round
        s.post("screenshoot", r -> {
            JSONObject body = r.json();
            JSONObject room = room(r, Integer.parseInt(String.valueOf(body.getString("id"))));
            String side = room == null || body.getString("player") == null ? null : sideName(room, body.getString("player"));
            if (side == null) {
                throw new StandInServer.Fail(400, "房间不存在");
            }
            JSONArray shots = room.getJSONArray("screenshoot");
            if (shots == null) {
                shots = new JSONArray();
                room.put("screenshoot", shots);
            }
            while (shots.size() < Math.max(1, body.getIntValue("round"))) {
                shots.add(obj("owner", "", "joiner", ""));
            }
            shots.getJSONObject(Math.max(1, body.getIntValue("round")) - 1).put(side, body.getString("imageUrl"));
            return null;
        });

        s.post("room/admit-defeat", r -> {
            JSONObject me = r.user();
            JSONObject room = playRoom(r, r.json().getIntValue("roomId"), me);
            concede(r, socket, room, me.getString("userId"));
            return entity(room, me);
        });
        s.post("room/finish-game", r -> {
            JSONObject me = r.user();
            JSONObject room = room(r, r.json().getIntValue("roomId"));
            if (room == null) {
                return null;
            }
            int stage = room.getIntValue("stage");
            if (stage >= 3 && stage < 7) {
                room.put("stage", 7);
                finish(r, socket, room, "finish_game_callback");
            }
            if (room.getIntValue("stage") >= 7) {
                // the game is over and recorded: the room waits for the next one (再来一局)
                room.put("stage", 0);
                room.put("currentRound", 0);
                room.put("scores", new JSONArray());
                room.put("screenshoot", new JSONArray());
                room.put("results", JSON.parseArray("[0,0]"));
                room.put("roundResults", new JSONArray());
                for (String side : new String[]{"owner", "joiner"}) {
                    if (room.getJSONObject(side) != null) {
                        room.getJSONObject(side).put("stage", 0);
                    }
                }
            }
            return entity(room, me);
        });

        // entity.battle.BattleDetailBean: {battle: BattleDetail}
        s.get("battles/{id}", r -> {
            r.user();
            JSONObject b = r.store().find(BATTLES, "battleId", r.param("id"));
            if (b == null) {
                throw new StandInServer.Fail(404, "比赛不存在");
            }
            return obj("battle", b);
        });
        s.post("envaluate/{battleId}", r -> {
            JSONObject body = r.json();
            body.put("battleId", r.param("battleId"));
            body.put("from", r.user().getString("userId"));
            r.store().insert("battleEvaluations", body);
            return null;
        });
        s.post("report/{battleId}", r -> {
            JSONObject body = r.json();
            body.put("battleId", r.param("battleId"));
            body.put("from", r.user().getString("userId"));
            r.store().insert("battleReports", body);
            return null;
        });

        // ---- socket: the app announces itself, concedes, or tells the other side it is ready ----
        socket.on("init", (client, args) -> {
            JSONObject hello = args.isEmpty() ? new JSONObject() : JSON.parseObject(args.getString(0));
            JSONObject user = s.store.userByToken(hello.getString("accessToken"));
            client.userId = user != null ? user.getString("userId") : hello.getString("userId");
            JSONObject room = client.userId == null ? null : roomOf(s.store, client.userId);
            JSONObject answer = room == null || room.getIntValue("stage") == 0
                    ? obj("roomId", -1, "status", 500)
                    : obj("roomId", room.getIntValue("roomId"), "status", 200, "room", publicRoom(room),
                    "extra", extra(room, client.userId));
            client.emit("init_callback", JSON.toJSONString(answer));
            return null;
        });
        socket.on("defeat", (client, args) -> {
            JSONObject body = JSON.parseObject(args.getString(0));
            JSONObject user = s.store.userByToken(body.getString("accessToken"));
            JSONObject room = room(s.store, body.getIntValue("roomId"));
            String userId = user != null ? user.getString("userId") : client.userId;
            if (room != null && userId != null && sideName(room, userId) != null) {
                concede(null, socket, room, userId);
            }
            return null;
        });
        socket.on("ready_to_start", (client, args) -> {
            JSONObject body = JSON.parseObject(args.getString(0));
            JSONObject room = room(s.store, body.getIntValue("roomId"));
            if (room != null) {
                push(socket, room, "ready_to_start_callback");
            }
            return null;
        });
    }

    // ---- rooms ----

    private static int nextRoomId(StandInServer.Req r) {
        return 1000 + Integer.parseInt(r.store().newId());
    }

    static JSONObject room(StandInServer.Req r, int roomId) {
        return room(r.store(), roomId);
    }

    static JSONObject room(Store store, int roomId) {
        for (JSONObject room : store.list(ROOMS)) {
            if (roomId > 0 && room.getIntValue("roomId") == roomId) {
                return room;
            }
        }
        return null;
    }

    /** The unfinished room the user plays in, or null. */
    static JSONObject roomOf(Store store, String userId) {
        for (JSONObject room : store.list(ROOMS)) {
            if (room.getIntValue("roomId") != -1 && room.getIntValue("stage") < 7 && sideName(room, userId) != null) {
                return room;
            }
        }
        return null;
    }

    private static JSONObject ownRoom(StandInServer.Req r, int roomId, JSONObject me) {
        JSONObject room = room(r, roomId);
        if (room == null) {
            throw new StandInServer.Fail(400, "房间不存在");
        }
        if (!me.getString("userId").equals(room.getJSONObject("owner").getString("userId"))) {
            throw new StandInServer.Fail(403, "只有房主可以操作");
        }
        return room;
    }

    private static JSONObject playRoom(StandInServer.Req r, int roomId, JSONObject me) {
        JSONObject room = room(r, roomId);
        if (room == null || sideName(room, me.getString("userId")) == null) {
            throw new StandInServer.Fail(400, "房间不存在");
        }
        return room;
    }

    static String sideName(JSONObject room, String userId) {
        JSONObject owner = room.getJSONObject("owner");
        JSONObject joiner = room.getJSONObject("joiner");
        if (owner != null && userId.equals(owner.getString("userId"))) {
            return "owner";
        }
        if (joiner != null && userId.equals(joiner.getString("userId"))) {
            return "joiner";
        }
        return null;
    }

    private static JSONObject side(JSONObject room, String userId) {
        return room.getJSONObject(sideName(room, userId));
    }

    private static JSONObject other(JSONObject room, String userId) {
        return room.getJSONObject("owner".equals(sideName(room, userId)) ? "joiner" : "owner");
    }

    private static boolean byCode(JSONObject room, String code) {
        return code != null && !code.isEmpty() && (code.equals(room.getString("inviteCode")) || code.equals(room.getString("qrcode")));
    }

    /** A round starts with its score entry: a side's arrows stay null until that side submits. */
    private static void nextRound(JSONObject room) {
        room.put("stage", 3);
        room.put("currentRound", room.getIntValue("currentRound") + 1);
        JSONArray scores = room.getJSONArray("scores");
        while (scores.size() < room.getIntValue("currentRound")) {
            scores.add(new JSONObject(true));
        }
        long now = System.currentTimeMillis() / 1000;
        for (String side : new String[]{"owner", "joiner"}) {
            JSONObject p = room.getJSONObject(side);
            if (p != null) {
                p.put("stage", 0);
                p.put("updatedAt", now);
                p.remove("next");
            }
        }
    }

    /** Grab six: 2 points a won round, 1 a draw, 6 wins; best of three rounds otherwise. */
    private static void addRoundResult(JSONObject room, int result) {
        room.getJSONArray("roundResults").add(result);
        boolean grab6 = "grab6".equals(room.getString("rule"));
        JSONArray points = room.getJSONArray("results");
        points.set(0, points.getIntValue(0) + (result > 0 ? (grab6 ? 2 : 1) : result == 0 && grab6 ? 1 : 0));
        points.set(1, points.getIntValue(1) + (result < 0 ? (grab6 ? 2 : 1) : result == 0 && grab6 ? 1 : 0));
    }

    private static int needed(JSONObject room) {
        return "grab6".equals(room.getString("rule")) ? 6 : 2;
    }

    private static boolean decided(JSONObject room) {
        JSONArray points = room.getJSONArray("results");
        return points.getIntValue(0) >= needed(room) || points.getIntValue(1) >= needed(room)
                || room.getJSONArray("roundResults").size() >= room.getIntValue("totalRound");
    }

    private static void leave(SocketPart socket, JSONObject room, String userId) {
        String side = sideName(room, userId);
        if (side == null) {
            return;
        }
        if ("owner".equals(side)) {
            // the owner leaving closes the room
            push(socket, room, "leave_room_callback", -1);
            room.put("roomId", -1);
            return;
        }
        room.remove("joiner");
        room.getJSONObject("owner").put("stage", 0);
        push(socket, room, "leave_room_callback");
        socket.emitToUser(userId, "leave_room_callback", JSON.toJSONString(obj("roomId", room.getIntValue("roomId"),
                "room", publicRoom(room), "userId", userId)));
    }

    private static void concede(StandInServer.Req r, SocketPart socket, JSONObject room, String userId) {
        // stage 8: ended by a concession; the one who conceded has 0, the other the winning points
        room.put("stage", 8);
        room.put("defeat", userId);
        boolean ownerConceded = "owner".equals(sideName(room, userId));
        JSONArray points = room.getJSONArray("results");
        points.set(ownerConceded ? 0 : 1, 0);
        points.set(ownerConceded ? 1 : 0, Math.max(needed(room), points.getIntValue(ownerConceded ? 1 : 0)));
        finish(r, socket, room, "defeat_callback");
    }

    /**
     * Records the battle (unless submit-score did when it decided it) and pushes the end to both
     * players and the room's viewers.
     */
    private static void finish(StandInServer.Req r, SocketPart socket, JSONObject room, String event) {
        if (room.getString("battleId") == null) {
            record(r != null ? r.store() : StandInServer.store(), room);
        }
        push(socket, room, event);
        LiveRoutes.endWatch(socket, room);
    }

    /** Keeps the battle in BattleDetail shape and names it on the room (battleId). */
    private static void record(Store store, JSONObject room) {
        String battleId = "b" + room.getIntValue("roomId") + "-" + System.currentTimeMillis();
        room.put("battleId", battleId);
        JSONObject battle = new JSONObject(true);
        battle.put("battleId", battleId);
        for (String f : new String[]{"roomName", "rule", "needPassword", "allowedBow", "allowedDistance", "owner", "joiner", "scores", "screenshoot"}) {
            battle.put(f, room.get(f));
        }
        battle.put("finalResult", room.getJSONArray("results"));
        battle.put("share", obj("title", room.getString("roomName"), "content", "对战结果", "url", ""));
        store.insert(BATTLES, battle);
    }

    // ---- shapes ----

    private static JSONObject player(JSONObject user, String bow, JSONObject body) {
        JSONObject p = new JSONObject(true);
        p.put("userId", user.getString("userId"));
        p.put("username", user.getString("username"));
        p.put("avatar", user.getString("avatar"));
        p.put("male", user.getString("male"));
        p.put("level", user.getIntValue("level"));
        p.put("bowCategory", bow != null ? bow : user.getString("bowCategory"));
        JSONArray distance = body.getJSONArray("allowedDistance");
        p.put("distance", distance != null && !distance.isEmpty() ? distance.getIntValue(0) : 18);
        p.put("stage", 0);
        p.put("updatedAt", System.currentTimeMillis() / 1000);
        p.put("os", body.getString("os") != null ? body.getString("os") : "android");
        String qrcode = body.getString("qrcode");
        p.put("from", qrcode != null && StandInServer.store().find("mobileTracks", "qrcode", qrcode) != null ? "mobile" : "track");
        p.put("brand", body.getString("brand"));
        return p;
    }

    /**
     * The joiner's lane distance: a phone lane's (check-mobile-track) that the room allows, a
     * known lane's (by its code), or the distance the body names; null when none is known.
     */
    private static Integer distance(Store store, JSONObject body, JSONArray allowed) {
        String qrcode = body.getString("qrcode");
        JSONObject track = qrcode == null ? null : store.find("mobileTracks", "qrcode", qrcode);
        if (track != null && track.getJSONArray("distances") != null && !track.getJSONArray("distances").isEmpty()) {
            for (Object d : track.getJSONArray("distances")) {
                if (allowed != null && allowed.contains(d)) {
                    return ((Number) d).intValue();
                }
            }
            return track.getJSONArray("distances").getInteger(0);
        }
        JSONObject lane = qrcode == null ? null : store.find("contestLanes", "code", qrcode);
        if (lane != null) {
            return lane.getIntValue("distance");
        }
        JSONArray named = body.getJSONArray("allowedDistance");
        return named != null && !named.isEmpty() ? named.getInteger(0) : null;
    }

    private static JSONObject brief(JSONObject user) {
        return obj("userId", user.getString("userId"), "username", user.getString("username"), "avatar", user.getString("avatar"));
    }

    /** The room as the app sees it: everything but the password. */
    static JSONObject publicRoom(JSONObject room) {
        JSONObject out = new JSONObject(true);
        out.putAll(room);
        out.remove("password");
        return out;
    }

    private static JSONObject extra(JSONObject room, String userId) {
        return obj("userId", userId, "countdown", room.getLongValue("countdownPerRound") * 1000, "bindTrack", false);
    }

    private static JSONObject entity(JSONObject room, JSONObject me) {
        return obj("roomId", room.getIntValue("roomId"), "room", publicRoom(room), "extra", extra(room, me.getString("userId")));
    }

    private static JSONObject error(int code) {
        // code only: the screens show their own text per code (a content would be toasted instead)
        return obj("roomId", -1, "error", obj("code", code));
    }

    /** Pushes the room (BattleRoom shape: roomId, room, extra) to both players as a JSON string. */
    private static void push(SocketPart socket, JSONObject room, String event) {
        push(socket, room, event, room.getIntValue("roomId"));
    }

    private static void push(SocketPart socket, JSONObject room, String event, int roomId) {
        for (String side : new String[]{"owner", "joiner"}) {
            pushTo(socket, room, side, event, roomId);
        }
    }

    private static void pushTo(SocketPart socket, JSONObject room, String side, String event, int roomId) {
        JSONObject p = room.getJSONObject(side);
        if (p != null) {
            String userId = p.getString("userId");
            socket.emitToUser(userId, event, JSON.toJSONString(obj("roomId", roomId, "room", publicRoom(room),
                    "extra", extra(room, userId))));
        }
    }

    private static List<SocketPart.Client> socketClientsOf(SocketPart socket, String userId) {
        List<SocketPart.Client> out = new ArrayList<>();
        for (SocketPart.Client c : socket.clients()) {
            if (userId.equals(c.userId)) {
                out.add(c);
            }
        }
        return out;
    }

    private static int sum(JSONArray arrows) {
        int n = 0;
        if (arrows != null) {
            for (Object a : arrows) {
                n += ((Number) a).intValue();
            }
        }
        return n;
    }
}
