/*
 * Stand-in for the app's backend, not the real one: the training and personal-data routes
 * (training home, submitting a training, a record's detail, history pages, the weekly ranking,
 * training/overall/battle statistics, gym-challenge data, video training, deleting a record and
 * the monthly reports). Every answer is worked out from the "trainings" the app submitted (plus
 * the seed's), so what a user records shows up in the lists, totals and ranking.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.obj;

public class TrainingRoutes implements StandInServer.Routes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Override
    public void register(StandInServer s) {
        // entity.train.TrainHomeEntity: my totals, my recent records and suggested courses
        s.get("training/homepage", r -> {
            JSONObject me = r.user();
            List<JSONObject> mine = mine(r, me);
            List<JSONObject> all = r.store().list("trainings");
            // "今日训练": the arrows I shot since midnight; the all* figures are my own all-time ones
            List<JSONObject> today = new ArrayList<>();
            for (JSONObject t : mine) {
                if (t.getLongValue("timestamp") >= dayStart()) {
                    today.add(t);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("totalArrow", arrows(today));
            out.put("averageScore", average(mine));
            out.put("rank", rankOf(r.store(), me.getString("userId"), all));
            out.put("multiTraining", mine.size());
            JSONArray recent = new JSONArray();
            for (JSONObject t : StandInServer.newestFirst(mine)) {
                if (recent.size() < 5) {
                    recent.add(record(t));
                }
            }
            out.put("trainings", recent);
            out.put("teachings", teachings(r.store()));
            out.put("allTotalArrow", arrows(mine));
            out.put("allAverageScore", average(mine));
            out.put("allTenCount", tens(mine));
            return out;
        });

        // http.request.SubmmitTrainRequest -> entity.SubmmitTrainBean
        s.post("trainning", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            JSONArray scores = body.getJSONArray("scores");
            if (scores == null || scores.isEmpty()) {
                throw new StandInServer.Fail(400, "没有成绩");
            }
            JSONObject t = new JSONObject(true);
            t.put("userId", me.getString("userId"));
            t.put("trainningType", body.getString("trainningType"));
            t.put("bowCategory", body.getString("bowCategory"));
            t.put("distance", body.getIntValue("distance"));
            t.put("targetCategory", body.getString("targetCategory"));
            t.put("rounds", body.getIntValue("rounds"));
            t.put("arrowPerRound", body.getIntValue("arrowPerRound"));
            t.put("tags", body.getString("tags"));
            t.put("remark", body.getString("remark"));
            t.put("address", body.getString("address"));
            t.put("bowDetails", body.getString("bowDetails"));
            t.put("arrowDetails", body.getString("arrowDetails"));
            t.put("releaseManner", body.getString("releaseManner"));
            t.put("scores", scores);
            t.put("targetPoints", body.getJSONArray("targetPoints"));
            t.put("finalImageUrl", body.getJSONArray("finalImageUrl"));
            t.put("timestamp", System.currentTimeMillis());
            r.store().insert("trainings", t);
            // the daily task "完成一次训练"
            MallRoutes.doTask(r, me, r.store().find("tasks", "type", "training"));
            return obj("trainningId", t.getString("id"));
        });

        // entity.train.TrainRecord
        s.get("training/history/{id}", r -> {
            r.user();
            JSONObject t = r.store().find("trainings", "id", r.param("id"));
            if (t == null) {
                throw new StandInServer.Fail(404, "训练记录不存在");
            }
            return record(t);
        });

        // the page a shared training record links to (opened by anyone, signed in or not)
        s.get("share/training/{id}", r -> {
            JSONObject t = r.store().find("trainings", "id", r.param("id"));
            if (t == null) {
                throw new StandInServer.Fail(404, "训练记录不存在");
            }
            JSONObject user = r.store().userById(t.getString("userId"));
            String html = "<html><head><meta charset=\"utf-8\"><title>训练成绩</title></head><body><h1>"
                    + (user == null ? "" : user.getString("username")) + "的训练成绩</h1><p>" + total(t) + "环 / "
                    + arrows(t) + "箭</p><p>" + t.getString("bowCategory") + " " + t.getIntValue("distance") + "米</p></body></html>";
            return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        s.delete("trainning/{trainningId}", r -> {
            JSONObject me = r.user();
            JSONObject t = r.store().find("trainings", "id", r.param("trainningId"));
            if (t == null || !Store.same(t.getString("userId"), me.getString("userId"))) {
                throw new StandInServer.Fail(404, "训练记录不存在");
            }
            r.store().remove("trainings", "id", t.getString("id"));
            return null;
        });

        // entity.data.train.TrainHistoryEntity: my records of one bow (all for none), newest first
        s.get("data/training/history", r -> {
            JSONObject me = r.user();
            String bow = r.query("bowCategory");
            String tags = r.query("tags");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : StandInServer.newestFirst(mine(r, me))) {
                if ((empty(bow) || bow.equals(t.getString("bowCategory")))
                        && (empty(tags) || tags.equals(t.getString("tags")))) {
                    out.add(record(t));
                }
            }
            return obj("histories", StandInServer.page(out, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.train.TrainRecordBean of the older screens: my records, newest first
        StandInServer.Handler older = r -> {
            JSONObject me = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : StandInServer.newestFirst(mine(r, me))) {
                out.add(record(t));
            }
            return obj("trainnings", StandInServer.page(out, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        };
        s.get("trainning", older);
        s.get("training", older);

        // entity.train.TrainRankEntity: arrows shot this week (week=0) or last week (week=1),
        // everybody (scope=all) or me and my friends (scope=friend); "my" is null when I shot none
        s.get("training/ranklist", r -> {
            JSONObject me = r.user();
            int week = r.queryInt("week", 0);
            long end = weekStart() - (week - 1) * 7 * DAY;
            long start = end - 7 * DAY;
            Map<String, List<JSONObject>> byUser = new LinkedHashMap<>();
            for (JSONObject t : r.store().list("trainings")) {
                long ts = t.getLongValue("timestamp");
                if (ts >= start && ts < end) {
                    String uid = t.getString("userId");
                    if (!byUser.containsKey(uid)) {
                        byUser.put(uid, new ArrayList<>());
                    }
                    byUser.get(uid).add(t);
                }
            }
            JSONArray friends = me.getJSONArray("friends");
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : byUser.entrySet()) {
                boolean mineOrFriend = Store.same(e.getKey(), me.getString("userId"))
                        || (friends != null && friends.contains(e.getKey()));
                if ("friend".equals(r.query("scope")) && !mineOrFriend) {
                    continue;
                }
                rows.add(obj("userInfo", Shapes.brief(r.store().userById(e.getKey())),
                        "totalArrow", arrows(e.getValue()), "averageScore", average(e.getValue()),
                        "rank", 0, "timestamp", last(e.getValue())));
            }
            rows.sort((a, b) -> Integer.compare(b.getIntValue("totalArrow"), a.getIntValue("totalArrow")));
            JSONObject my = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", i + 1);
                if (Store.same(rows.get(i).getJSONObject("userInfo").getString("userId"), me.getString("userId"))) {
                    my = rows.get(i);
                }
            }
            return obj("ranklist", StandInServer.page(rows, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)),
                    "my", my, "share", Shapes.share("训练排行", "本周训练排行", r.baseUrl() + "share/training/rank"));
        });

        // entity.data.train.TrainData: my statistics of one bow at one distance over the last days
        s.get("data/training", r -> {
            JSONObject me = r.user();
            String bow = r.query("bowCategory");
            int days = r.queryInt("date", 7);
            int distance = r.queryInt("distance", 0);
            List<JSONObject> picked = new ArrayList<>();
            long from = System.currentTimeMillis() - days * DAY;
            for (JSONObject t : mine(r, me)) {
                if ((empty(bow) || bow.equals(t.getString("bowCategory")))
                        && (distance == 0 || distance == t.getIntValue("distance"))
                        && t.getLongValue("timestamp") >= from) {
                    picked.add(t);
                }
            }
            JSONObject out = stats(picked, days);
            out.put("trainingsCount", picked.size());
            JSONArray points = new JSONArray();
            for (JSONObject t : picked) {
                if (t.getJSONArray("targetPoints") != null) {
                    points.addAll(t.getJSONArray("targetPoints"));
                }
            }
            out.put("targetPoints", points);
            return out;
        });

        // entity.data.AllData: all my training of one bow over the last days
        s.get("data", r -> {
            JSONObject me = r.user();
            String bow = r.query("bowCategory");
            int days = r.queryInt("date", 7);
            long from = System.currentTimeMillis() - days * DAY;
            List<JSONObject> picked = new ArrayList<>();
            for (JSONObject t : mine(r, me)) {
                if ((empty(bow) || bow.equals(t.getString("bowCategory"))) && t.getLongValue("timestamp") >= from) {
                    picked.add(t);
                }
            }
            JSONObject out = stats(picked, days);
            int ends = 0;
            for (JSONObject t : picked) {
                ends += t.getJSONArray("scores") == null ? 0 : t.getJSONArray("scores").size();
            }
            out.put("roundCount", ends);
            return out;
        });

        // entity.train.TrainChartEntity of the older data page: my trainings per day, week or month,
        // pageSize periods (oldest first) ending pageStart pages before today
        s.get("training/{type}", r -> {
            JSONObject me = r.user();
            String type = r.param("type");
            if (!"date".equals(type) && !"week".equals(type) && !"month".equals(type)) {
                throw new StandInServer.Fail(404, "没有这种统计");
            }
            int size = r.queryInt("pageSize", 30);
            List<JSONObject> mine = mine(r, me);
            JSONArray detail = new JSONArray();
            for (int i = size - 1; i >= 0; i--) {
                int back = r.queryInt("pageStart", 0) * size + i;
                Calendar from = Calendar.getInstance();
                from.set(Calendar.HOUR_OF_DAY, 0);
                from.set(Calendar.MINUTE, 0);
                from.set(Calendar.SECOND, 0);
                from.set(Calendar.MILLISECOND, 0);
                Calendar to = (Calendar) from.clone();
                if ("date".equals(type)) {
                    from.add(Calendar.DAY_OF_MONTH, -back);
                    to.setTimeInMillis(from.getTimeInMillis());
                    to.add(Calendar.DAY_OF_MONTH, 1);
                } else if ("week".equals(type)) {
                    to.add(Calendar.DAY_OF_MONTH, 1 - 7 * back);
                    from.setTimeInMillis(to.getTimeInMillis());
                    from.add(Calendar.DAY_OF_MONTH, -7);
                } else {
                    from.set(Calendar.DAY_OF_MONTH, 1);
                    from.add(Calendar.MONTH, -back);
                    to.setTimeInMillis(from.getTimeInMillis());
                    to.add(Calendar.MONTH, 1);
                }
                // the day the bar is labelled with: the day, the week's last day, the month's first
                Calendar label = "week".equals(type) ? (Calendar) to.clone() : from;
                if ("week".equals(type)) {
                    label.add(Calendar.DAY_OF_MONTH, -1);
                }
                int count = 0, arrowCount = 0, sum = 0;
                for (JSONObject t : mine) {
                    long ts = t.getLongValue("timestamp");
                    if (ts >= from.getTimeInMillis() && ts < to.getTimeInMillis()) {
                        count++;
                        arrowCount += arrows(t);
                        sum += total(t);
                    }
                }
                detail.add(obj("count", count, "arrowCount", arrowCount, "sum", sum, "time",
                        obj("year", label.get(Calendar.YEAR), "month", label.get(Calendar.MONTH) + 1,
                                "date", label.get(Calendar.DAY_OF_MONTH), "day", label.get(Calendar.DAY_OF_WEEK) - 1)));
            }
            return obj("detail", detail);
        });

        // entity.data.battle.BattleData: my finished battles with that bow (the "battles" the battle
        // rooms recorded): how many, my average arrow, my tens, the share won
        s.get("data/battles", r -> {
            JSONObject me = r.user();
            List<JSONObject> mine = myBattles(r.store(), me.getString("userId"), r.query("bowCategory"));
            int arrows = 0, sum = 0, tens = 0, won = 0;
            for (JSONObject b : mine) {
                String side = sideOf(b, me.getString("userId"));
                JSONArray scores = b.getJSONArray("scores");
                for (int i = 0; scores != null && i < scores.size(); i++) {
                    JSONArray mineOfRound = scores.getJSONObject(i).getJSONArray(side);
                    for (int k = 0; mineOfRound != null && k < mineOfRound.size(); k++) {
                        int v = mineOfRound.getIntValue(k);
                        arrows++;
                        sum += v;
                        tens += v == 10 ? 1 : 0;
                    }
                }
                won += "win".equals(result(b, side)) ? 1 : 0;
            }
            return obj("battlesCount", mine.size(), "averageScore", arrows == 0 ? "0" : String.format("%.1f", sum / (double) arrows),
                    "tenCount", tens, "winRate", mine.isEmpty() ? 0 : won * 100 / mine.size());
        });

        // entity.battle.BattleHistoryEntity: my battles (or another user's), newest first, by bow
        s.get("battles", r -> {
            JSONObject me = r.user();
            return battlePage(r, me.getString("userId"));
        });
        s.get("battles/user/{id}", r -> {
            r.user();
            return battlePage(r, r.param("id"));
        });

        // entity.data.gym.ChallengeGymEntity / ChallengeRecordEntity: the user's finished gym
        // challenges (written by the challenge, MeRoutes); rankings are counted from them
        s.get("data/challenge", r -> {
            JSONObject me = r.user();
            int distance = r.queryInt("distance", 0);
            JSONArray out = new JSONArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JSONObject c : r.store().findAll("gymChallenges", "userId", me.getString("userId"))) {
                if ((distance == 0 || distance == c.getIntValue("distance"))
                        && seen.add(c.getString("gymId") + "/" + MeRoutes.english(c.getString("bowCategory")) + "/" + c.getIntValue("distance"))) {
                    JSONObject mine = MeRoutes.rankInfo(r.store(), c.getString("gymId"), c.getString("bowCategory"),
                            c.getIntValue("distance"), me.getString("userId")).getJSONObject("mine");
                    out.add(obj("gym", gymData(r.store(), c.getString("gymId")), "bowCategory", c.getString("bowCategory"),
                            "rank", mine.getIntValue("rank"), "score", mine.getIntValue("score")));
                }
            }
            return obj("challenges", out);
        });
        s.get("data/challenge/history", r -> {
            JSONObject me = r.user();
            int distance = r.queryInt("distance", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : StandInServer.newestFirst(r.store().findAll("gymChallenges", "userId", me.getString("userId")))) {
                if (distance == 0 || distance == c.getIntValue("distance")) {
                    JSONObject info = MeRoutes.rankInfo(r.store(), c.getString("gymId"), c.getString("bowCategory"),
                            c.getIntValue("distance"), me.getString("userId"));
                    out.add(obj("gym", gymData(r.store(), c.getString("gymId")), "address", c.getString("address"),
                            "bowCategory", c.getString("bowCategory"), "distance", c.getIntValue("distance"),
                            "score", c.getIntValue("score"), "rank", info.getJSONObject("mine").getIntValue("rank"),
                            "timestamp", c.getLongValue("timestamp"), "ranklistInfo", info));
                }
            }
            return obj("histories", StandInServer.page(out, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.train.TimeBean: a video training starts now
        s.post("training/video", r -> {
            r.user();
            return obj("timestamp", System.currentTimeMillis());
        });

        // entity.trainanalasyse.TrainOverViewEntity of the older monthly report
        s.get("training/summary", r -> {
            JSONObject me = r.user();
            List<JSONObject> month = inMonth(mine(r, me), r.queryInt("year", 0), r.queryInt("month", 0));
            java.util.Set<String> days = new java.util.HashSet<>();
            for (JSONObject t : month) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(t.getLongValue("timestamp"));
                days.add(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            }
            // the rings shot in the month's Perfect-300 rounds and in the other (professional) ones;
            // the app records no heart rate, so that list stays empty
            List<JSONObject> perfect = new ArrayList<>();
            List<JSONObject> professional = new ArrayList<>();
            for (JSONObject t : month) {
                ("perfect300".equals(t.getString("trainningType")) ? perfect : professional).add(t);
            }
            return obj("days", days.size(), "trainingCount", month.size(), "arrowCount", arrows(month),
                    "professional", tally(professional), "perfect300", tally(perfect), "heartRate", new JSONArray());
        });

        // the older Perfect-300 report: entity.trainanalasyse.OverView / PerfectRecord / TrainDetailBean
        // of my month's Perfect-300 rounds (of one bow, when named)
        s.get("training/perfect/summary", r -> {
            List<JSONObject> month = perfectOfMonth(r);
            int best = 0;
            for (JSONObject t : month) {
                best = Math.max(best, total(t));
            }
            return obj("trainingCount", month.size(), "arrowCount", arrows(month), "best", String.valueOf(best));
        });
        s.get("training/perfect/record", r -> obj("record", tally(perfectOfMonth(r))));
        s.get("training/perfect/detail", r -> obj("detail", tally(perfectOfMonth(r))));
        s.post("training/perfect/share", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            return obj("title", me.getString("username") + "的完美300报告（" + body.getString("bowCategory") + "）",
                    "content", "完美300", "url", r.baseUrl() + "web/share");
        });

        // the older professional analysis: my month's other (non Perfect-300) rounds, by bow for the
        // totals (entity.trainanalasyse.OverView), by distance and target for the rings
        s.get("training/professional/summary", r -> {
            List<JSONObject> month = new ArrayList<>();
            String bow = r.query("bowCategory");
            for (JSONObject t : professionalOfMonth(r)) {
                if (empty(bow) || bow.equals(t.getString("bowCategory"))) {
                    month.add(t);
                }
            }
            int best = 0;
            for (JSONObject t : month) {
                best = Math.max(best, total(t));
            }
            return obj("trainingCount", month.size(), "arrowCount", arrows(month), "best", String.valueOf(best));
        });
        s.get("training/professional/detail", r -> obj("detail", tally(atDistanceAndTarget(r))));
        // entity.trainanalasyse.HeartRateBean holds nothing: the app records no heart rate
        s.get("training/professional/heart", r -> {
            r.user();
            return new JSONObject();
        });
        s.post("training/professional/share", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            return obj("title", me.getString("username") + "的专业训练分析（" + body.getString("bowCategory") + " "
                    + body.getIntValue("distance") + "米 " + body.getString("targetCategory") + "）",
                    "content", "专业训练", "url", r.baseUrl() + "web/share");
        });

        s.post("training/summary/share", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            return obj("title", me.getString("username") + "的" + body.getIntValue("year") + "年" + body.getIntValue("month") + "月训练报告",
                    "content", "训练总览", "url", r.baseUrl() + "web/share");
        });
    }

    // ---- shapes and sums ----

    private static List<JSONObject> mine(StandInServer.Req r, JSONObject me) {
        return r.store().findAll("trainings", "userId", me.getString("userId"));
    }

    /** entity.train.TrainRecord of a stored training. */
    static JSONObject record(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("id"));
        o.put("user", t.getString("userId"));
        o.put("trainningType", t.getString("trainningType"));
        o.put("targetCategory", t.getString("targetCategory"));
        o.put("bowCategory", t.getString("bowCategory"));
        o.put("distance", t.getIntValue("distance"));
        o.put("rounds", t.getIntValue("rounds"));
        o.put("arrowPerRound", t.getIntValue("arrowPerRound"));
        JSONArray scores = t.getJSONArray("scores");
        o.put("scores", scores == null ? new JSONArray() : scores);
        o.put("targetPoints", t.getJSONArray("targetPoints") == null ? new JSONArray() : t.getJSONArray("targetPoints"));
        o.put("finalImageUrl", t.getJSONArray("finalImageUrl") == null ? new JSONArray() : t.getJSONArray("finalImageUrl"));
        int arrows = arrows(t);
        int total = total(t);
        o.put("arrowCount", arrows);
        o.put("totalArrow", arrows);
        o.put("totalScore", total);
        o.put("averageScore", arrows == 0 ? 0f : total / (float) arrows);
        o.put("timestamp", t.getLongValue("timestamp"));
        o.put("address", t.getString("address"));
        o.put("bowDetails", t.getString("bowDetails"));
        o.put("releaseManner", t.getString("releaseManner"));
        o.put("share", Shapes.share("训练成绩", total + "环", StandInServer.ensureStarted() + "share/training/" + t.getString("id")));
        return o;
    }

    /** The chart lists of TrainData / AllData over the last days. */
    private static JSONObject stats(List<JSONObject> picked, int days) {
        JSONObject out = new JSONObject(true);
        out.put("arrowCount", arrows(picked));
        out.put("averageScore", average(picked));
        out.put("tenCount", tens(picked));
        Map<String, Integer> rings = new LinkedHashMap<>();
        for (String ring : new String[]{"X", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1", "M"}) {
            rings.put(ring, 0);
        }
        for (JSONObject t : picked) {
            for (String a : arrowList(t)) {
                rings.put(a, rings.containsKey(a) ? rings.get(a) + 1 : 1);
            }
        }
        JSONArray scoresList = new JSONArray();
        for (Map.Entry<String, Integer> e : rings.entrySet()) {
            scoresList.add(obj("score", e.getKey(), "count", e.getValue()));
        }
        out.put("scoresList", scoresList);
        JSONArray avgList = new JSONArray();
        JSONArray arrowList = new JSONArray();
        Calendar day = Calendar.getInstance();
        for (int i = days - 1; i >= 0; i--) {
            day.setTimeInMillis(System.currentTimeMillis() - i * DAY);
            String date = (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
            List<JSONObject> that = new ArrayList<>();
            for (JSONObject t : picked) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(t.getLongValue("timestamp"));
                if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    that.add(t);
                }
            }
            avgList.add(obj("date", date, "averageScore", average(that)));
            arrowList.add(obj("date", date, "arrowCount", arrows(that)));
        }
        out.put("averageScoresList", avgList);
        out.put("arrowList", arrowList);
        return out;
    }

    private static List<JSONObject> perfectOfMonth(StandInServer.Req r) {
        JSONObject me = r.user();
        String bow = r.query("bowCategory");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : inMonth(mine(r, me), r.queryInt("year", 0), r.queryInt("month", 0))) {
            if ("perfect300".equals(t.getString("trainningType")) && (empty(bow) || bow.equals(t.getString("bowCategory")))) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<JSONObject> professionalOfMonth(StandInServer.Req r) {
        JSONObject me = r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : inMonth(mine(r, me), r.queryInt("year", 0), r.queryInt("month", 0))) {
            if (!"perfect300".equals(t.getString("trainningType"))) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<JSONObject> atDistanceAndTarget(StandInServer.Req r) {
        int distance = r.queryInt("distance", 0);
        String target = r.query("targetCategory");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : professionalOfMonth(r)) {
            if ((distance == 0 || distance == t.getIntValue("distance")) && (empty(target) || target.equals(t.getString("targetCategory")))) {
                out.add(t);
            }
        }
        return out;
    }

    /** entity.trainanalasyse.TrainDetail rows: each ring shot and how often, most first. */
    private static JSONArray tally(List<JSONObject> ts) {
        Map<String, Integer> rings = new LinkedHashMap<>();
        for (JSONObject t : ts) {
            for (String a : arrowList(t)) {
                rings.put(a, rings.containsKey(a) ? rings.get(a) + 1 : 1);
            }
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(rings.entrySet());
        rows.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : rows) {
            out.add(obj("score", e.getKey(), "count", e.getValue()));
        }
        return out;
    }

    private static List<String> arrowList(JSONObject t) {
        List<String> out = new ArrayList<>();
        JSONArray scores = t.getJSONArray("scores");
        if (scores != null) {
            for (int i = 0; i < scores.size(); i++) {
                JSONArray end = scores.getJSONArray(i);
                for (int j = 0; end != null && j < end.size(); j++) {
                    if (end.getString(j) != null && !end.getString(j).isEmpty()) {
                        out.add(end.getString(j));
                    }
                }
            }
        }
        return out;
    }

    /** X counts 10, M 0, as NumberUtils does. */
    static int ring(String a) {
        if ("X".equalsIgnoreCase(a)) {
            return 10;
        }
        try {
            return Integer.parseInt(a);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int arrows(JSONObject t) {
        return arrowList(t).size();
    }

    private static int total(JSONObject t) {
        int sum = 0;
        for (String a : arrowList(t)) {
            sum += ring(a);
        }
        return sum;
    }

    private static int arrows(List<JSONObject> ts) {
        int n = 0;
        for (JSONObject t : ts) {
            n += arrows(t);
        }
        return n;
    }

    private static int tens(List<JSONObject> ts) {
        int n = 0;
        for (JSONObject t : ts) {
            for (String a : arrowList(t)) {
                if (ring(a) == 10) {
                    n++;
                }
            }
        }
        return n;
    }

    private static String average(List<JSONObject> ts) {
        int arrows = arrows(ts);
        int sum = 0;
        for (JSONObject t : ts) {
            sum += total(t);
        }
        return arrows == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", sum / (float) arrows);
    }

    private static long last(List<JSONObject> ts) {
        long l = 0;
        for (JSONObject t : ts) {
            l = Math.max(l, t.getLongValue("timestamp"));
        }
        return l;
    }

    /** My place among everybody by arrows shot (0 when I have shot none). */
    private static int rankOf(Store store, String userId, List<JSONObject> all) {
        Map<String, Integer> byUser = new LinkedHashMap<>();
        for (JSONObject t : all) {
            String uid = t.getString("userId");
            byUser.put(uid, (byUser.containsKey(uid) ? byUser.get(uid) : 0) + arrows(t));
        }
        if (!byUser.containsKey(userId)) {
            return 0;
        }
        int rank = 1;
        for (Map.Entry<String, Integer> e : byUser.entrySet()) {
            if (e.getValue() > byUser.get(userId)) {
                rank++;
            }
        }
        return rank;
    }

    private static JSONArray teachings(Store store) {
        JSONArray out = new JSONArray();
        for (JSONObject t : store.list("teachings")) {
            out.add(obj("id", t.getString("id"), "title", t.getString("title"), "cover", t.getString("cover"),
                    "learning", t.getIntValue("learning"), "evaluation", t.getDoubleValue("evaluation"), "publish", true,
                    "discountPrice", t.getIntValue("price")));
        }
        return out;
    }

    private static JSONObject gymData(Store store, String gymId) {
        JSONObject g = store.find("gyms", "id", gymId);
        return g == null ? null : obj("gymId", g.getString("id"), "name", g.getString("name"), "cover", g.getString("cover"));
    }

    private static List<JSONObject> inMonth(List<JSONObject> ts, int year, int month) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : ts) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t.getLongValue("timestamp"));
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) {
                out.add(t);
            }
        }
        return out;
    }

    /** 00:00 of today. */
    private static long dayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Monday 00:00 of this week. */
    private static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() > System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_MONTH, -7);
        }
        return c.getTimeInMillis();
    }

    // ---- battles (stored by the battle rooms in the BattleDetail shape) ----

    private static JSONObject battlePage(StandInServer.Req r, String userId) {
        List<JSONObject> mine = StandInServer.newestFirst(myBattles(r.store(), userId, r.query("bowCategory")));
        JSONArray rows = new JSONArray();
        for (Object o : StandInServer.page(mine, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))) {
            rows.add(history((JSONObject) o, userId));
        }
        return obj("battles", rows);
    }

    /** The battles userId played (with that bow, when one is named). */
    private static List<JSONObject> myBattles(Store store, String userId, String bow) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : store.list("battles")) {
            String side = sideOf(b, userId);
            if (side != null && (empty(bow) || bow.equals(b.getJSONObject(side).getString("bowCategory")))) {
                out.add(b);
            }
        }
        return out;
    }

    private static String sideOf(JSONObject b, String userId) {
        for (String side : new String[]{"owner", "joiner"}) {
            JSONObject p = b.getJSONObject(side);
            if (p != null && Store.same(p.getString("userId"), userId)) {
                return side;
            }
        }
        return null;
    }

    /** finalResult holds the owner's and the joiner's points. */
    private static String result(JSONObject b, String side) {
        JSONArray f = b.getJSONArray("finalResult");
        if (f == null || f.size() < 2) {
            return "tie";
        }
        int mine = f.getIntValue("owner".equals(side) ? 0 : 1);
        int theirs = f.getIntValue("owner".equals(side) ? 1 : 0);
        return mine > theirs ? "win" : mine < theirs ? "lose" : "tie";
    }

    /** entity.battle.BattleHistory seen from userId's side. */
    private static JSONObject history(JSONObject b, String userId) {
        String side = sideOf(b, userId);
        JSONObject me = b.getJSONObject(side);
        JSONObject other = b.getJSONObject("owner".equals(side) ? "joiner" : "owner");
        if (other == null) {
            other = new JSONObject();
        }
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long ts = b.containsKey("timestamp") ? b.getLongValue("timestamp") : System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        o.put("battleId", b.getString("battleId"));
        o.put("owner", b.getJSONObject("owner").getString("username"));
        o.put("joiner", other.getString("username"));
        o.put("timestamp", iso.format(new java.util.Date(ts)));
        o.put("gameResult", result(b, side));
        o.put("distance", me.getIntValue("distance"));
        o.put("coDistance", other.getIntValue("distance"));
        o.put("rule", b.getString("rule"));
        o.put("role", side);
        JSONArray scores = b.getJSONArray("scores");
        o.put("totalRound", String.valueOf(scores == null ? 0 : scores.size()));
        o.put("defeat", b.getString("defeat") != null);
        o.put("bowCategory", me.getString("bowCategory"));
        o.put("coBowCategory", other.getString("bowCategory"));
        o.put("mode", "classic");
        o.put("share", b.getJSONObject("share"));
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
