/*
 * Stand-in for the app's backend, not the real one: the arena routes of the contests area
 * (rules, the user's scenes, arena home, room detail, ranking), read from the store so that
 * scenes the app creates show up in the scene list and can be deleted again.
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
            r.user();
            JSONObject home = r.store().settingObject("arenaHome");
            JSONObject out = new JSONObject(true);
            out.put("rule", home == null ? null : home.getString("rule"));
            out.put("myCreateCountLeft", home == null ? 0 : home.getIntValue("myCreateCountLeft"));
            out.put("season", home == null ? null : home.getJSONObject("season"));
            out.put("arenas", r.store().list("arenaRooms"));
            out.put("needConfirm", new JSONArray());
            return out;
        });

        // entity.arena.ArenaRoomDetailEntity
        s.get("arena", r -> {
            r.user();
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
            return obj("arena", arena, "owner", room.getJSONObject("ownerScore"), "joiners", new JSONArray());
        });

        // entity.arena.ArenaRankEntity: by win count
        s.get("arena/ranklist", r -> {
            r.user();
            List<JSONObject> users = new ArrayList<>(r.store().list("arenaRank"));
            users.sort((a, b) -> Integer.compare(b.getIntValue("winCount"), a.getIntValue("winCount")));
            JSONArray list = new JSONArray();
            int rank = 1;
            for (JSONObject u : users) {
                JSONObject row = new JSONObject(true);
                row.putAll(u);
                row.put("rank", rank++);
                list.add(row);
            }
            return obj("ranklist", StandInServer.page(list, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });
    }
}
