/*
 * Stand-in for the app's backend, not the real one: the routes of the mall and orders, shipping
 * addresses, points and daily tasks, check-in, diamonds / VIP / rating-ticket purchases, payment
 * and gift records, and the rating records (history, leaderboard, medal levels, medals).
 *
 * Payment stays unpaid here: a purchase answers an order string for the pay SDK stand-ins and an
 * unpaid order; nothing the app sends marks it paid (paid() stands for the provider's notice).
 * Paying with points takes them from the user's balance and fails when it is short.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static server.StandInServer.obj;

public class MallRoutes implements StandInServer.Routes {

    /** Order states as the order screens read them. */
    static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, RECEIVED = 3, CLOSED = 4;

    @Override
    public void register(StandInServer s) {
        registerMall(s);
        registerAddresses(s);
        registerPoints(s);
        registerCheckin(s);
        registerPurchases(s);
        registerRating(s);
    }

    // ---- mall and orders ----

    private void registerMall(StandInServer s) {
        // entity.shop.ShopHomeEntity (no fields are read)
        s.get("mall/banner", r -> new JSONObject());

        // the same path answers the goods list (GoodsEntity, with paging) and the medal goods per
        // season (GoodsMedalEntity, type only)
        s.get("mall", r -> {
            if (r.query("pageSize") == null) {
                return obj("goods", r.store().list("medalGoods"));
            }
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : r.store().list("goods")) {
                goods.add(goodsShape(g));
            }
            return obj("goods", StandInServer.page(goods, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        // entity.shop.GoodsDetailEntity: the goods, its text, spec groups and buyable specs
        s.get("mall/goods/{goodsId}", r -> {
            JSONObject g = goods(r, r.param("goodsId"));
            JSONObject d = r.store().find("goodsDetails", "goodsId", g.getString("id"));
            return obj("goods", goodsShape(g), "description", d == null ? "" : d.getString("description"),
                    "rule", d == null || d.getJSONArray("rule") == null ? new JSONArray() : d.getJSONArray("rule"),
                    "spec", specs(r, g));
        });

        // entity.topic.IdBean: a new unpaid order of the goods, spec, amount and address sent
        s.post("mall/order/{goodsId}", r -> {
            JSONObject me = r.user();
            JSONObject g = goods(r, r.param("goodsId"));
            JSONObject body = r.json();
            int amount = body.getIntValue("amount");
            if (amount <= 0) {
                throw new StandInServer.Fail(400, "请选择数量");
            }
            JSONObject spec = spec(r, g, body.getString("specId"));
            JSONObject address = r.store().find("addresses", "id", body.getString("addressId"));
            if (address == null || !me.getString("userId").equals(address.getString("userId"))) {
                throw new StandInServer.Fail(400, "请选择收货地址");
            }
            JSONObject order = new JSONObject(true);
            order.put("id", r.store().newId());
            order.put("userId", me.getString("userId"));
            order.put("goodsId", g.getString("id"));
            order.put("spec", spec);
            order.put("amount", amount);
            order.put("addressId", address.getString("id"));
            order.put("status", UNPAID);
            order.put("orderTime", System.currentTimeMillis());
            r.store().insert("orders", order);
            return obj("id", order.getString("id"));
        });

        // entity.shop.OrderEntity: my orders, newest first
        s.get("mall/order", r -> {
            JSONObject me = r.user();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject o : StandInServer.newestFirst(r.store().findAll("orders", "userId", me.getString("userId")))) {
                JSONObject goods = goodsShape(r.store().find("goods", "id", o.getString("goodsId")));
                goods.put("commodityType", goods.getString("commodityType"));
                orders.add(obj("orderId", o.getString("id"), "status", o.getIntValue("status"),
                        "amount", o.getIntValue("amount"), "goods", goods, "spec", o.get("spec")));
            }
            return obj("orders", StandInServer.page(orders, r.queryInt("pageStart", 0), r.queryInt("pageSize", 10)));
        });

        // entity.shop.OrderDetailEntity
        s.get("mall/order/{orderId}", r -> {
            JSONObject o = myOrder(r, r.param("orderId"));
            JSONObject g = r.store().find("goods", "id", o.getString("goodsId"));
            JSONObject out = new JSONObject(true);
            out.put("id", o.getString("id"));
            out.put("status", o.getIntValue("status"));
            out.put("paymentType", o.getIntValue("paymentType"));
            out.put("amount", o.getIntValue("amount"));
            out.put("totalPoints", g.getIntValue("points") * o.getIntValue("amount"));
            out.put("orderTime", o.getLongValue("orderTime"));
            out.put("tel", r.store().settingObject("rating") == null ? "" : "400-000-0000");
            out.put("goods", goodsShape(g));
            out.put("spec", o.get("spec"));
            out.put("address", r.store().find("addresses", "id", o.getString("addressId")));
            out.put("expInfo", o.get("expInfo"));
            return out;
        });

        // only an unpaid order can be cancelled; only a shipped one can be confirmed
        s.post("mall/order/cancel", r -> {
            JSONObject o = myOrder(r, r.json().getString("id"));
            if (o.getIntValue("status") != UNPAID) {
                throw new StandInServer.Fail(400, "订单不能取消");
            }
            o.put("status", CLOSED);
            return null;
        });
        s.post("mall/order/finish", r -> {
            JSONObject o = myOrder(r, r.json().getString("id"));
            if (o.getIntValue("status") != SHIPPED) {
                throw new StandInServer.Fail(400, "订单还未发货");
            }
            o.put("status", RECEIVED);
            return null;
        });

        // entity.shop.LogicEntity: the traces kept with the order (none before it ships)
        s.get("mall/order/express/{orderId}", r -> {
            JSONObject o = myOrder(r, r.param("orderId"));
            JSONObject exp = o.getJSONObject("expInfo");
            return exp != null ? exp : obj("info", obj("traces", new JSONArray(), "state", 0));
        });

        // pay an order: Alipay / WeChat answer an order to pay (it stays unpaid); points pay at once
        s.post("purchase/alipay/mall", r -> {
            JSONObject o = unpaidOrder(r, r.json().getString("id"));
            return alipayOrder(r, "mall", price(r, o));
        });
        s.post("purchase/weixin/mall", r -> {
            JSONObject o = unpaidOrder(r, r.json().getString("id"));
            return weixinOrder(r, "mall", price(r, o));
        });
        s.post("purchase/points/mall", r -> {
            JSONObject me = r.user();
            String id = r.json().getString("id");
            JSONObject o = r.store().find("orders", "id", id);
            if (o == null) {
                // the points screen sends the goods id: one of it, paid at once
                JSONObject g = goods(r, id);
                o = obj("id", r.store().newId(), "userId", me.getString("userId"), "goodsId", g.getString("id"),
                        "spec", specs(r, g).getJSONObject(0), "amount", 1, "status", UNPAID,
                        "orderTime", System.currentTimeMillis());
                r.store().insert("orders", o);
            } else if (!me.getString("userId").equals(o.getString("userId")) || o.getIntValue("status") != UNPAID) {
                throw new StandInServer.Fail(400, "订单状态错误");
            }
            JSONObject g = r.store().find("goods", "id", o.getString("goodsId"));
            if (g.getDoubleValue("price") > 0) {
                throw new StandInServer.Fail(400, "该商品不能用积分兑换");
            }
            int cost = g.getIntValue("points") * o.getIntValue("amount");
            if (me.getIntValue("points") < cost) {
                // the order stays unpaid; the app reads error code 1002 as too few points
                return obj("error", obj("code", 1002, "message", "积分不足"));
            }
            takePoints(r, me, cost, "兑换" + g.getString("name"));
            o.put("status", "virtual".equals(g.getString("commodityType")) ? RECEIVED : TO_SHIP);
            o.put("paymentType", 3);
            return obj("id", o.getString("id"));
        });
    }

    // ---- shipping addresses ----

    private void registerAddresses(StandInServer s) {
        // entity.shop.AddressEntity
        s.get("mall/address", r -> obj("address", r.store().findAll("addresses", "userId", r.user().getString("userId"))));

        // entity.shop.ShopAddress: the first address becomes the default
        s.post("mall/address", r -> {
            JSONObject me = r.user();
            JSONObject a = address(r.json());
            a.put("userId", me.getString("userId"));
            a.remove("id");
            if (r.store().findAll("addresses", "userId", me.getString("userId")).isEmpty()) {
                a.put("isDefault", true);
            }
            return r.store().insert("addresses", a);
        });
        s.put("mall/address/{id}", r -> {
            JSONObject a = myAddress(r, r.param("id"));
            boolean isDefault = a.getBooleanValue("isDefault");
            a.putAll(address(r.json()));
            a.put("id", r.param("id"));
            a.put("isDefault", isDefault);
            return null;
        });
        s.post("mall/address/{id}", r -> {
            JSONObject a = myAddress(r, r.param("id"));
            for (JSONObject other : r.store().findAll("addresses", "userId", a.getString("userId"))) {
                other.put("isDefault", false);
            }
            a.put("isDefault", true);
            return null;
        });
        s.delete("mall/address/{id}", r -> {
            JSONObject a = myAddress(r, r.param("id"));
            r.store().remove("addresses", "id", a.getString("id"));
            return null;
        });
    }

    // ---- points and daily tasks ----

    private void registerPoints(StandInServer s) {
        // entity.sign.PointsEntity
        s.get("points/mine", r -> {
            JSONObject me = deviceUser(r);
            int income = 0, cost = 0;
            for (JSONObject h : r.store().findAll("pointsHistory", "userId", me.getString("userId"))) {
                if (h.getIntValue("points") > 0) {
                    income += h.getIntValue("points");
                } else {
                    cost -= h.getIntValue("points");
                }
            }
            return obj("points", me.getIntValue("points"), "income", income, "cost", cost);
        });
        // entity.sign.ScoreRecordEntity: what came in / went out, newest first
        s.get("points/income", r -> obj("pointsHistory", StandInServer.page(history(r, true),
                r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))));
        s.get("points/cost", r -> obj("pointsHistory", StandInServer.page(history(r, false),
                r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))));
        // entity.sign.ScoreDetailEntity (no fields are read)
        s.get("points", r -> obj("points", r.user().getIntValue("points")));

        // entity.sign.TaskEntity: the daily tasks and the user's state of each today (their claim
        // is points/receive/{taskId}); the app asks without a token
        s.get("points/task/daily", r -> {
            JSONObject me = deviceUser(r);
            List<JSONObject> tasks = new ArrayList<>();
            for (JSONObject t : r.store().list("tasks")) {
                JSONObject state = taskState(r, me, t);
                int times = t.containsKey("times") ? t.getIntValue("times") : 1;
                tasks.add(obj("id", t.getString("id"), "title", t.getString("title"),
                        "description", t.getString("description"), "points", t.getIntValue("points"),
                        "times", times, "finished", state.getBooleanValue("finished") ? times : state.getIntValue("progress"),
                        "received", state.getBooleanValue("received")));
            }
            return obj("dailyTasks", tasks);
        });

        // a task done in the background (read, watch, share): counts toward the daily task whose
        // "task" number the app sent
        s.post("points", r -> {
            doTask(r, r.user(), r.store().find("tasks", "task", r.json().getString("task")));
            return null;
        });
        s.post("reward/history/share/{historyId}", r -> {
            doTask(r, r.user(), r.store().find("tasks", "type", "share"));
            return null;
        });
    }

    // ---- check-in ----

    /** The streak gifts of a month: after 3, 7 and 15 days, and for every day of it. */
    static final String[] MILESTONES = {"3", "7", "15", "all"};

    private void registerCheckin(StandInServer s) {
        // entity.check.CheckInfoEntity: one Bonus per day of this month (checked = checked in),
        // the streak gifts (finished = reached, checked = taken), make-up cards, the reminder
        s.get("checkin", r -> {
            JSONObject c = checkin(r, r.user());
            List<JSONObject> extra = new ArrayList<>();
            for (String m : MILESTONES) {
                extra.add(obj("days", m, "finished", c.getJSONArray("dates").size() >= milestone(m),
                        "checked", c.getJSONArray("bonusTaken").contains(m)));
            }
            return obj("card", c.getIntValue("card"), "bonus", days(c), "extra", extra,
                    "remind", obj("open", c.getBooleanValue("remind")));
        });
        s.post("checkin", r -> {
            JSONObject c = checkin(r, r.user());
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (c.getJSONArray("dates").contains(today)) {
                throw new StandInServer.Fail(400, "今天已经签到过了");
            }
            c.getJSONArray("dates").add(today);
            return null;
        });
        // make-up check-in of an earlier day of this month, with a card
        s.put("checkin", r -> {
            JSONObject c = checkin(r, r.user());
            Calendar now = Calendar.getInstance();
            JSONObject body = r.json();
            int date = body.getIntValue("date");
            if (body.getIntValue("year") != now.get(Calendar.YEAR) || body.getIntValue("month") != now.get(Calendar.MONTH) + 1
                    || date < 1 || date >= now.get(Calendar.DAY_OF_MONTH) || c.getJSONArray("dates").contains(date)) {
                throw new StandInServer.Fail(400, "这一天不能补签");
            }
            if (c.getIntValue("card") <= 0) {
                throw new StandInServer.Fail(400, "补签卡不足");
            }
            c.put("card", c.getIntValue("card") - 1);
            c.getJSONArray("dates").add(date);
            return null;
        });
        s.get("checkin/card", r -> obj("card", checkin(r, r.user()).getIntValue("card")));
        s.delete("checkin/card", r -> {
            JSONObject c = checkin(r, r.user());
            if (c.getIntValue("card") <= 0) {
                throw new StandInServer.Fail(400, "补签卡不足");
            }
            c.put("card", c.getIntValue("card") - 1);
            return null;
        });
        s.post("checkin/remind", r -> {
            checkin(r, r.user()).put("remind", true);
            return null;
        });
        s.delete("checkin/remind", r -> {
            checkin(r, r.user()).put("remind", false);
            return null;
        });
        // entity.check.BonusEntity: the gifts of a streak reached, once: points and a make-up card
        s.post("checkin/bonus", r -> {
            JSONObject me = r.user();
            JSONObject c = checkin(r, me);
            String days = r.json().getString("days");
            if (days == null || milestone(days) == Integer.MAX_VALUE) {
                throw new StandInServer.Fail(400, "参数错误: days");
            }
            if (c.getJSONArray("dates").size() < milestone(days)) {
                throw new StandInServer.Fail(400, "连续签到天数不足");
            }
            if (c.getJSONArray("bonusTaken").contains(days)) {
                throw new StandInServer.Fail(400, "已经领取过了");
            }
            c.getJSONArray("bonusTaken").add(days);
            int points = 10 * Math.min(milestone(days), 30);
            addPoints(r, me, points, "签到礼包");
            c.put("card", c.getIntValue("card") + 1);
            return obj("bonus", new Object[]{obj("type", "exp", "count", points, "checked", true),
                    obj("type", "card", "count", 1, "checked", true)});
        });
        // takes the gold the user asks for out of the diamonds held
        s.post("money", r -> {
            JSONObject me = r.user();
            int count = r.json().getIntValue("count");
            if (count <= 0 || me.getIntValue("diamond") < count) {
                throw new StandInServer.Fail(400, "钻石不足");
            }
            me.put("diamond", me.getIntValue("diamond") - count);
            return null;
        });
    }

    // ---- purchases and records ----

    private void registerPurchases(StandInServer s) {
        for (String type : new String[]{"", "/rating", "/vip"}) {
            s.post("purchase/alipay" + type, r -> alipayOrder(r, kind(type), amount(r, type)));
            // the diamond recharge screen sends its WeChat amount in fen
            s.post("purchase/weixin" + type, r -> weixinOrder(r, kind(type), type.isEmpty() ? amount(r, type) / 100 : amount(r, type)));
        }
        // entity.pay.PayRecordEntity: paid diamond purchases (none while payment is unpaid)
        s.get("purchase", r -> {
            List<JSONObject> paid = new ArrayList<>();
            for (JSONObject p : StandInServer.newestFirst(r.store().findAll("purchases", "userId", r.user().getString("userId")))) {
                if (p.getBooleanValue("paid") && "diamond".equals(p.getString("kind"))) {
                    paid.add(obj("key", p.getString("id"), "diamond", p.getIntValue("diamond"), "timestamp", p.getLongValue("timestamp")));
                }
            }
            return obj("purchases", StandInServer.pageAfter(paid, "key", r.query("key"), r.queryInt("pageSize", 20)));
        });
        // entity.rate.RatingPayRecordEntity: paid rating-ticket purchases
        s.get("purchase/rating", r -> {
            List<JSONObject> paid = new ArrayList<>();
            for (JSONObject p : StandInServer.newestFirst(r.store().findAll("purchases", "userId", r.user().getString("userId")))) {
                if (p.getBooleanValue("paid") && "rating".equals(p.getString("kind"))) {
                    paid.add(obj("key", p.getString("id"), "count", p.getIntValue("count"),
                            "money", String.valueOf(p.getDoubleValue("price")), "timestamp", p.getLongValue("timestamp")));
                }
            }
            return obj("ratings", StandInServer.pageAfter(paid, "key", r.query("key"), r.queryInt("pageSize", 20)));
        });
        // entity.rate.RatingConsumeEntity: when each rating ticket was used
        s.get("rating/ticket/consume", r -> {
            JSONArray used = r.user().getJSONArray("ratingTicketsUsed");
            List<Long> times = new ArrayList<>();
            if (used != null) {
                for (Object t : used) {
                    times.add(((Number) t).longValue());
                }
            }
            times.sort((a, b) -> Long.compare(b, a));
            String key = r.query("key");
            List<Long> out = new ArrayList<>();
            for (Long t : times) {
                if ((key == null || key.isEmpty() || t < Long.parseLong(key)) && out.size() < r.queryInt("pageSize", 20)) {
                    out.add(t);
                }
            }
            return obj("histories", out);
        });
        // entity.gift.ReceiveGiftEntity: gifts to me / from me
        s.get("gift/to", r -> obj("gifts", gifts(r, "toUserId")));
        s.get("gift/from", r -> obj("gifts", gifts(r, "fromUserId")));

        // entity.vip.VipDetailEntity
        s.get("member", r -> {
            JSONObject me = r.user();
            JSONObject vip = me.getJSONObject("vip");
            if (vip != null) {
                vip.put("outdate", vip.getLongValue("endTime") < System.currentTimeMillis());
            }
            return obj("userInfo", obj("userId", me.getString("userId"), "username", me.getString("username"),
                    "avatar", me.getString("avatar")), "vip", vip, "activity", r.store().settingObject("vipActivity"),
                    "isLight", new JSONArray());
        });
    }

    // ---- rating records ----

    private void registerRating(StandInServer s) {
        // entity.rate.RatingSeasonEntity: my ratings by season
        s.get("users/rating-history/mine", r -> {
            JSONObject me = r.user();
            List<JSONObject> seasons = new ArrayList<>();
            for (JSONObject h : StandInServer.newestFirst(r.store().findAll("ratingHistory", "userId", me.getString("userId")))) {
                JSONObject section = null;
                for (JSONObject sec : seasons) {
                    if (sec.getIntValue("season") == h.getIntValue("season")) {
                        section = sec;
                    }
                }
                if (section == null) {
                    section = obj("season", h.getIntValue("season"), "content", new JSONArray());
                    seasons.add(section);
                }
                section.getJSONArray("content").add(h);
            }
            return obj("rating", seasons);
        });
        // discover.rate.entity.MineRate: my medals and this season's history at a distance
        s.get("users/achievements/mine", r -> {
            JSONObject me = r.user();
            int distance = r.queryInt("distance", 18);
            List<JSONObject> history = new ArrayList<>();
            List<JSONObject> medals = new ArrayList<>();
            for (JSONObject h : StandInServer.newestFirst(r.store().findAll("ratingHistory", "userId", me.getString("userId")))) {
                if (h.getIntValue("distance") == distance) {
                    history.add(h);
                }
                if (h.getString("achievement") != null) {
                    JSONObject m = new JSONObject(true);
                    m.putAll(h);
                    m.put("show", h.getString("id").equals(me.getString("showAchievement")));
                    medals.add(m);
                }
            }
            JSONObject rating = r.store().settingObject("rating");
            return obj("date", rating == null ? "" : rating.getString("ratingTime"),
                    "season", rating == null ? 1 : rating.getIntValue("season"),
                    "allAchievements", medals, "history", history, "share", share(r, "我的评级"));
        });
        // the earned medal (of a bow, sex and distance) shown on my homepage
        s.post("rating/set-achievement", r -> {
            JSONObject me = r.user();
            JSONObject body = r.json();
            for (JSONObject h : r.store().findAll("ratingHistory", "userId", me.getString("userId"))) {
                if (h.getString("achievement") != null && h.getString("bowCategory").equals(body.getString("bowCategory"))
                        && h.getString("male").equals(body.getString("male")) && h.getIntValue("distance") == body.getIntValue("distance")) {
                    me.put("showAchievement", h.getString("id"));
                    return null;
                }
            }
            throw new StandInServer.Fail(400, "还未获得该勋章");
        });
        // entity.rate.RatingRankEntity: best score per user for the bow, sex and distance
        s.get("rating/ranklist", r -> {
            JSONObject me = r.userOrNull();
            String bow = r.query("bowCategory");
            int distance = r.queryInt("distance", 18);
            List<JSONObject> best = new ArrayList<>();
            for (JSONObject h : r.store().list("ratingHistory")) {
                if ((bow != null && !bow.equals(h.getString("bowCategory"))) || h.getIntValue("distance") != distance) {
                    continue;
                }
                JSONObject user = r.store().userById(h.getString("userId"));
                JSONObject old = null;
                for (JSONObject b : best) {
                    if (b.getString("userId").equals(h.getString("userId"))) {
                        old = b;
                    }
                }
                if (old != null && old.getIntValue("sumScore") >= h.getIntValue("sumScore")) {
                    continue;
                }
                best.remove(old);
                best.add(obj("userId", h.getString("userId"), "username", user == null ? "" : user.getString("username"),
                        "realName", user == null ? "" : user.getString("name"), "avatar", user == null ? "" : user.getString("avatar"),
                        "sumScore", h.getIntValue("sumScore"), "bestScore", String.valueOf(h.getIntValue("sumScore")),
                        "achievement", h.getString("achievement"), "video", h.get("video")));
            }
            best.sort((a, b) -> b.getIntValue("sumScore") - a.getIntValue("sumScore"));
            JSONObject mine = null;
            for (int i = 0; i < best.size(); i++) {
                best.get(i).put("rank", i + 1);
                if (me != null && me.getString("userId").equals(best.get(i).getString("userId"))) {
                    mine = best.get(i);
                }
            }
            return obj("count", best.size(), "ranklist", StandInServer.page(best, r.queryInt("pageStart", 0), r.queryInt("pageSize", 30)),
                    "my", mine, "share", share(r, "评级排行榜"));
        });
        // entity.rate.RatingAchivementEntity: the score each medal takes, per bow and distance
        s.get("rating/level", r -> {
            String bow = r.query("bowCategory");
            int distance = r.queryInt("distance", 0);
            List<JSONObject> levels = new ArrayList<>();
            for (JSONObject l : r.store().list("ratingLevels")) {
                if ((bow == null || bow.equals(l.getString("bowCategory"))) && (distance == 0 || distance == l.getIntValue("distance"))) {
                    levels.add(obj("achievement", l.getString("achievement"), "distance", l.getIntValue("distance"),
                            "score", String.valueOf(l.getIntValue("score"))));
                }
            }
            return obj("achievements", levels);
        });

        // entity.match.MatchInitEntity: scanning a rating lane's code starts a rating match of the
        // bow sent at the lane's distance and takes one rating ticket (error 30003 when none is left)
        s.post("rating/qrcode", r -> {
            JSONObject me = r.user();
            JSONObject lane = r.store().find("ratingLanes", "code", r.json().getString("code"));
            if (lane == null) {
                throw new StandInServer.Fail(404, "Not Found");
            }
            int left = me.containsKey("ratingCountLeft") ? me.getIntValue("ratingCountLeft") : 3;
            if (left <= 0) {
                return obj("error", obj("code", 30003));
            }
            me.put("ratingCountLeft", left - 1);
            if (me.getJSONArray("ratingTicketsUsed") == null) {
                me.put("ratingTicketsUsed", new JSONArray());
            }
            me.getJSONArray("ratingTicketsUsed").add(System.currentTimeMillis());
            JSONObject rating = r.store().settingObject("rating");
            JSONObject match = new JSONObject(true);
            match.put("matchId", Integer.parseInt(r.store().newId()));
            match.put("type", "rating");
            match.put("season", rating == null ? 1 : rating.getIntValue("season"));
            match.put("bowCategory", r.json().getString("id"));
            match.put("totalRound", RATING_ROUNDS);
            match.put("currentRound", 1);
            match.put("arrowPerRound", 6);
            match.put("startTime", System.currentTimeMillis());
            match.put("totalTime", RATING_SECONDS);
            match.put("scores", new JSONArray());
            match.put("userInfo", obj("userId", me.getString("userId"), "username", me.getString("username"),
                    "avatar", me.getString("avatar"), "male", me.getString("male"), "level", me.getIntValue("level"),
                    "distance", lane.getIntValue("distance")));
            r.store().insert("ratingMatches", match);
            return obj("match", match);
        });
        // entity.match.MatchResult: one round's scores; after the last round the rating is scored
        s.post("rating/submit-score", r -> {
            JSONObject match = ratingMatch(r);
            JSONObject body = r.json();
            if (body.getIntValue("round") != match.getIntValue("currentRound")) {
                throw new StandInServer.Fail(400, "轮次错误");
            }
            match.getJSONArray("scores").add(body.getJSONArray("scores"));
            match.put("currentRound", match.getIntValue("currentRound") + 1);
            if (match.getIntValue("currentRound") <= match.getIntValue("totalRound")) {
                return obj("finished", false, "sumScore", ratingSum(match));
            }
            return endRating(r, match);
        });
        // leaving ends the rating with the rounds sent so far
        s.post("rating/leave", r -> endRating(r, ratingMatch(r)));

        // entity.medal.MedalBean: medals earned and not yet earned
        s.get("medals/detail/mine", r -> medals(r, r.user()));
        s.get("medals/detail/others/{id}", r -> {
            r.user();
            JSONObject other = r.store().userById(r.param("id"));
            if (other == null) {
                throw new StandInServer.Fail(404, "用户不存在");
            }
            return medals(r, other);
        });
        // entity.live.Share of a medal picture
        s.post("medals", r -> share(r, r.json().getString("name")));
    }

    // ---- helpers ----

    private static JSONObject goods(StandInServer.Req r, String id) {
        JSONObject g = r.store().find("goods", "id", id);
        if (g == null) {
            throw new StandInServer.Fail(404, "商品不存在");
        }
        return g;
    }

    /** entity.shop.Goods (and OrderGoods): the fields the screens read. */
    private static JSONObject goodsShape(JSONObject g) {
        if (g == null) {
            return new JSONObject();
        }
        return obj("id", g.getString("id"), "name", g.getString("name"), "photo", g.getString("photo"),
                "price", g.getDoubleValue("price"), "points", g.getIntValue("points"),
                "commodityType", g.containsKey("commodityType") ? g.getString("commodityType") : "physical");
    }

    /** The buyable specs of a goods item; one plain spec when it has no spec groups. */
    private static JSONArray specs(StandInServer.Req r, JSONObject g) {
        JSONObject d = r.store().find("goodsDetails", "goodsId", g.getString("id"));
        JSONArray specs = d == null ? null : d.getJSONArray("spec");
        if (specs == null || specs.isEmpty()) {
            specs = new JSONArray();
            specs.add(obj("id", g.getString("id") + "-0", "photo", g.getString("photo"), "specification", new JSONObject()));
        }
        return specs;
    }

    private static JSONObject spec(StandInServer.Req r, JSONObject g, String specId) {
        for (Object o : specs(r, g)) {
            if (((JSONObject) o).getString("id").equals(specId)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Fail(400, "请选择规格");
    }

    private static JSONObject myOrder(StandInServer.Req r, String orderId) {
        JSONObject me = r.user();
        JSONObject o = r.store().find("orders", "id", orderId);
        if (o == null || !me.getString("userId").equals(o.getString("userId"))) {
            throw new StandInServer.Fail(404, "订单不存在");
        }
        return o;
    }

    private static JSONObject unpaidOrder(StandInServer.Req r, String orderId) {
        JSONObject o = myOrder(r, orderId);
        if (o.getIntValue("status") != UNPAID) {
            throw new StandInServer.Fail(400, "订单状态错误");
        }
        return o;
    }

    private static double price(StandInServer.Req r, JSONObject order) {
        return r.store().find("goods", "id", order.getString("goodsId")).getDoubleValue("price") * order.getIntValue("amount");
    }

    private static String kind(String type) {
        return type.isEmpty() ? "diamond" : type.substring(1);
    }

    /** The price of VIP (type 0) and advanced VIP (type 1) for 1, 3, 6 and 12 months. */
    static final int[] VIP_MONTHS = {1, 3, 6, 12};
    static final double[][] VIP_PRICES = {{15, 42, 75, 138}, {38, 108, 188, 328}};

    /** The amount to pay of a diamond / rating ticket purchase (price sent) or VIP (tier's price). */
    private static double amount(StandInServer.Req r, String type) {
        JSONObject body = r.json();
        if ("/vip".equals(type)) {
            int months = body.getIntValue("countMonth");
            int vipType = body.getIntValue("vipType");
            for (int i = 0; vipType >= 0 && vipType < VIP_PRICES.length && i < VIP_MONTHS.length; i++) {
                if (VIP_MONTHS[i] == months) {
                    return VIP_PRICES[vipType][i];
                }
            }
            throw new StandInServer.Fail(400, "请选择开通时长");
        }
        double price = body.getDoubleValue("price");
        if (price <= 0) {
            throw new StandInServer.Fail(400, "请选择充值金额");
        }
        return price;
    }

    /** entity.pay.Order: an unpaid purchase and the order string the Alipay SDK takes. */
    private static JSONObject alipayOrder(StandInServer.Req r, String kind, double amount) {
        JSONObject p = purchase(r, kind, amount, "alipay");
        // This order string carries no sign or sign_type. Alipay's app payment takes only a signed
        // order string, so the Alipay SDK cannot complete a payment from it.
        return obj("orderId", p.getString("id"), "orderInfo", "app_id=stand-in&out_trade_no=" + p.getString("id")
                + "&total_amount=" + amount + "&subject=" + kind);
    }

    /** entity.pay.OrderInfo: an unpaid purchase and the fields of a WeChat pay request. */
    private static JSONObject weixinOrder(StandInServer.Req r, String kind, double amount) {
        JSONObject p = purchase(r, kind, amount, "weixin");
        // The WeChat pay fields are fixed here: appid, partnerid and a sign of "unsigned". WeChat
        // Pay checks the request's sign against the merchant's key, so the WeChat SDK cannot
        // complete a payment from these fields.
        return obj("orderId", p.getString("id"), "appid", "stand-in", "partnerid", "stand-in",
                "prepayid", "prepay-" + p.getString("id"), "packageValue", "Sign=WXPay",
                "noncestr", r.store().newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "unsigned");
    }

    private static JSONObject purchase(StandInServer.Req r, String kind, double amount, String channel) {
        JSONObject me = r.user();
        JSONObject p = obj("userId", me.getString("userId"), "kind", kind, "price", amount, "channel", channel,
                "paid", false, "timestamp", System.currentTimeMillis());
        JSONObject body = r.json();
        if (body.containsKey("vipType")) {
            p.put("vipType", body.getIntValue("vipType"));
            p.put("countMonth", body.getIntValue("countMonth"));
        }
        if ("diamond".equals(kind)) {
            // ten diamonds a yuan, as the recharge screen offers them
            p.put("diamond", (int) Math.round(amount * 10));
        }
        if (body.containsKey("id")) {
            p.put("orderId", body.getString("id"));
        }
        return r.store().insert("purchases", p);
    }

    /**
     * What the backend does when the payment provider reports a purchase paid (the notice comes
     * from the provider, never from the app): the purchase is marked paid and its diamonds credited.
     */
    public static void paid(Store store, String purchaseId) {
        synchronized (store) {
            JSONObject p = store.find("purchases", "id", purchaseId);
            if (p != null && !p.getBooleanValue("paid")) {
                p.put("paid", true);
                JSONObject user = store.userById(p.getString("userId"));
                user.put("diamond", user.getIntValue("diamond") + p.getIntValue("diamond"));
            }
        }
    }

    private static JSONObject address(JSONObject body) {
        JSONObject a = new JSONObject(true);
        for (String f : new String[]{"id", "name", "phoneNumber", "area", "address", "postcode"}) {
            if (body.containsKey(f)) {
                a.put(f, body.getString(f));
            }
        }
        if (a.getString("name") == null || a.getString("name").isEmpty()
                || a.getString("phoneNumber") == null || a.getString("phoneNumber").isEmpty()
                || a.getString("address") == null || a.getString("address").isEmpty()) {
            throw new StandInServer.Fail(400, "请填写完整的收货信息");
        }
        return a;
    }

    private static JSONObject myAddress(StandInServer.Req r, String id) {
        JSONObject me = r.user();
        JSONObject a = r.store().find("addresses", "id", id);
        if (a == null || !me.getString("userId").equals(a.getString("userId"))) {
            throw new StandInServer.Fail(404, "地址不存在");
        }
        return a;
    }

    /**
     * The app asks for some of my data without a token (points/mine): the stand-in serves one
     * device, so such a request is taken as the user signed in there last.
     */
    static JSONObject deviceUser(StandInServer.Req r) {
        JSONObject me = r.userOrNull();
        List<JSONObject> tokens = r.store().list("tokens");
        if (me == null && !tokens.isEmpty()) {
            me = r.store().userById(tokens.get(tokens.size() - 1).getString("userId"));
        }
        if (me == null) {
            throw new StandInServer.Fail(401, "登录失效，请重新登录");
        }
        return me;
    }

    private static List<JSONObject> history(StandInServer.Req r, boolean income) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : StandInServer.newestFirst(r.store().findAll("pointsHistory", "userId", r.user().getString("userId")))) {
            if ((h.getIntValue("points") > 0) == income) {
                out.add(h);
            }
        }
        return out;
    }

    /** The user's state of a daily task today: progress, finished, received. */
    static JSONObject taskState(StandInServer.Req r, JSONObject user, JSONObject task) {
        Calendar now = Calendar.getInstance();
        String day = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        for (JSONObject st : r.store().findAll("taskStates", "userId", user.getString("userId"))) {
            if (task.getString("id").equals(st.getString("taskId")) && day.equals(st.getString("day"))) {
                return st;
            }
        }
        return r.store().insert("taskStates", obj("userId", user.getString("userId"), "taskId", task.getString("id"),
                "day", day, "progress", 0, "finished", false, "received", false));
    }

    /** The user did what a daily task names once (no task: nothing); it is finished after its times. */
    static void doTask(StandInServer.Req r, JSONObject user, JSONObject task) {
        if (task == null) {
            return;
        }
        JSONObject state = taskState(r, user, task);
        if (!state.getBooleanValue("finished")) {
            int progress = state.getIntValue("progress") + 1;
            state.put("progress", progress);
            state.put("finished", progress >= (task.containsKey("times") ? task.getIntValue("times") : 1));
        }
    }

    static void addPoints(StandInServer.Req r, JSONObject user, int points, String description) {
        user.put("points", user.getIntValue("points") + points);
        r.store().insert("pointsHistory", obj("userId", user.getString("userId"), "points", points,
                "description", description, "timestamp", System.currentTimeMillis()));
    }

    private static void takePoints(StandInServer.Req r, JSONObject user, int points, String description) {
        if (user.getIntValue("points") < points) {
            throw new StandInServer.Fail(400, "积分不足");
        }
        addPoints(r, user, -points, description);
    }

    /** The user's check-in record of this month. */
    private static JSONObject checkin(StandInServer.Req r, JSONObject me) {
        Calendar now = Calendar.getInstance();
        String month = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
        JSONObject c = null;
        for (JSONObject o : r.store().findAll("checkins", "userId", me.getString("userId"))) {
            if (month.equals(o.getString("month"))) {
                c = o;
            }
        }
        if (c == null) {
            c = r.store().insert("checkins", obj("userId", me.getString("userId"), "month", month,
                    "dates", new JSONArray(), "card", 1, "remind", false, "bonusTaken", new JSONArray()));
        }
        return c;
    }

    /** The days a streak gift needs ("all": every day of this month). */
    private static int milestone(String days) {
        if ("all".equals(days)) {
            return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        try {
            return Integer.parseInt(days);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** The reward of each day of this month, and whether it was checked in. */
    private static List<JSONObject> days(JSONObject checkin) {
        String[] types = {"gold", "exp", "gold", "exp", "gold", "exp", "diamond"};
        List<JSONObject> out = new ArrayList<>();
        int max = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            String type = types[(d - 1) % types.length];
            out.add(obj("type", type, "count", "diamond".equals(type) ? 1 : 10, "checked", checkin.getJSONArray("dates").contains(d)));
        }
        return out;
    }

    private static JSONArray gifts(StandInServer.Req r, String field) {
        JSONObject me = r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : StandInServer.newestFirst(r.store().findAll("giftRecords", field, me.getString("userId")))) {
            String other = g.getString("toUserId".equals(field) ? "fromUserId" : "toUserId");
            JSONObject u = r.store().userById(other);
            out.add(obj("key", g.getString("id"), "gift", g.get("gift"), "timestamp", g.getLongValue("timestamp"),
                    "user", obj("userId", other, "username", u == null ? "" : u.getString("username"),
                            "avatar", u == null ? "" : u.getString("avatar"))));
        }
        return StandInServer.pageAfter(out, "key", r.query("key"), r.queryInt("pageSize", 20));
    }

    private static JSONObject medals(StandInServer.Req r, JSONObject user) {
        List<JSONObject> got = new ArrayList<>();
        List<JSONObject> other = new ArrayList<>();
        JSONArray mine = user.getJSONArray("medals");
        for (JSONObject m : r.store().list("medals")) {
            (mine != null && mine.contains(m.getString("name")) ? got : other).add(obj("name", m.getString("name")));
        }
        return obj("got", got, "other", other);
    }

    /** A rating: five rounds of six arrows within 30 minutes. */
    static final int RATING_ROUNDS = 5, RATING_SECONDS = 1800;

    private static JSONObject ratingMatch(StandInServer.Req r) {
        JSONObject me = r.user();
        JSONObject match = r.store().find("ratingMatches", "matchId", r.json().getIntValue("matchId"));
        if (match == null || match.getBooleanValue("finished")
                || !me.getString("userId").equals(match.getJSONObject("userInfo").getString("userId"))) {
            throw new StandInServer.Fail(404, "评级不存在");
        }
        return match;
    }

    /** The sum of the arrows sent: "X" counts as 10, "M" as 0. */
    private static int ratingSum(JSONObject match) {
        int sum = 0;
        for (Object round : match.getJSONArray("scores")) {
            for (Object arrow : (JSONArray) round) {
                String a = String.valueOf(arrow);
                sum += "X".equalsIgnoreCase(a) ? 10 : a.matches("\\d+") ? Integer.parseInt(a) : 0;
            }
        }
        return sum;
    }

    /** Ends a rating match: its medal (the best level the sum reaches), rank, ratio and history row. */
    private static JSONObject endRating(StandInServer.Req r, JSONObject match) {
        JSONObject me = r.user();
        JSONObject user = match.getJSONObject("userInfo");
        int sum = ratingSum(match);
        int distance = user.getIntValue("distance");
        String bow = match.getString("bowCategory");
        String achievement = null;
        int reached = -1;
        for (JSONObject l : r.store().list("ratingLevels")) {
            if (l.getString("bowCategory").equals(bow) && l.getIntValue("distance") == distance
                    && sum >= l.getIntValue("score") && l.getIntValue("score") > reached) {
                reached = l.getIntValue("score");
                achievement = l.getString("achievement");
            }
        }
        boolean best = true;
        int rank = 1;
        int others = 0;
        for (JSONObject h : r.store().list("ratingHistory")) {
            if (!bow.equals(h.getString("bowCategory")) || h.getIntValue("distance") != distance) {
                continue;
            }
            if (me.getString("userId").equals(h.getString("userId"))) {
                best &= h.getIntValue("sumScore") < sum;
            } else {
                others++;
                if (h.getIntValue("sumScore") > sum) {
                    rank++;
                }
            }
        }
        match.put("finished", true);
        match.put("sumScore", sum);
        String historyId = r.store().newId();
        // the round's recording (entity.history.MatchVideo): the archer's and the target's streams
        String recorded = r.baseUrl() + "files/rating-" + match.getIntValue("matchId");
        JSONObject video = obj("id", historyId, "user", obj("userId", me.getString("userId"), "username", me.getString("username"),
                "avatar", me.getString("avatar"), "male", user.getString("male"), "level", me.getIntValue("level"),
                "playUrl", recorded + "-person.m3u8", "cameraUrl", recorded + "-target.m3u8"));
        JSONObject history = obj("id", historyId, "userId", me.getString("userId"), "season", match.getIntValue("season"),
                "bowCategory", bow, "male", user.getString("male"), "distance", distance, "achievement", achievement,
                "rank", rank, "sumScore", sum, "best", best, "timestamp", System.currentTimeMillis(), "video", video);
        r.store().insert("ratingHistory", history);
        me.put("ratingRecent", obj("bowCategory", bow, "distance", distance, "sumScore", sum));
        int ratio = others == 0 ? 100 : 100 * (others - rank + 1) / others;
        return obj("finished", true, "sumScore", sum, "best", best, "achievement", achievement, "rank", rank,
                "ratio", ratio, "share", share(r, "我的评级"));
    }

    private static JSONObject share(StandInServer.Req r, String title) {
        return obj("title", title, "content", "来自箭客的分享", "url", r.baseUrl() + "web/share");
    }
}
