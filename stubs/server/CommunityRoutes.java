/*
 * Stand-in for the app's backend, not the real one: the community routes - topics, posts,
 * replies, thumb-up users, collections, reports and the dry-goods / article lists - answered from
 * the seed data and from what the app sent.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.obj;

/**
 * Registers community routes on the given StandInServer, each answered from the JSONObjects in
 * r.store() rather than from any other service. Handlers look records up by a field, shape them
 * with Shapes or the private helpers at the bottom, and page lists in one of two ways:
 * StandInServer.page by pageStart and pageSize, or StandInServer.pageAfter after the id given as
 * key. A missing record or a refused action ends in StandInServer.Fail, which carries a numeric
 * status and a message. Writes insert new rows (posts, replies, reports, evaluations) or put
 * fields straight onto stored objects (clicks, diamond, evaluation), so later reads of the same
 * store see the change.
 */
public class CommunityRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        // entity.topic.TopicListEntity
        s.get("topic", r -> {
            JSONArray topics = new JSONArray();
            for (Object t : StandInServer.page(r.store().list("topics"), r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))) {
                topics.add(Shapes.topic((JSONObject) t));
            }
            return obj("topics", topics);
        });

        // entity.topic.Topic: the newest topic
        s.get("topic/current", r -> {
            List<JSONObject> topics = r.store().list("topics");
            if (topics.isEmpty()) {
                throw new StandInServer.Fail(404, "没有话题");
            }
            return Shapes.topic(topics.get(topics.size() - 1));
        });

        // entity.topic.PostListEntity: one post by id (getPostDetail) or all posts after key (getAllPost)
        s.get("topic/post", r -> {
            JSONObject me = r.userOrNull();
            String id = r.query("id");
            if (id != null && !id.isEmpty()) {
                JSONObject p = r.store().find("posts", "id", id);
                if (p == null) {
                    throw new StandInServer.Fail(404, "帖子不存在");
                }
                return obj("posts", list(Shapes.post(r.store(), p, me)));
            }
            List<JSONObject> posts = r.queryInt("asc", 0) == 1 ? r.store().list("posts")
                    : StandInServer.newestFirst(r.store().list("posts"));
            return obj("posts", shaped(r, StandInServer.pageAfter(posts, "id", r.query("key"), r.queryInt("pageSize", 10)), me));
        });

        // posts of one topic
        s.get("topic/post/{topicId}", r -> {
            JSONObject me = r.userOrNull();
            JSONObject topic = r.store().find("topics", "id", r.param("topicId"));
            List<JSONObject> posts = StandInServer.newestFirst(r.store().findAll("posts", "topicId", r.param("topicId")));
            return obj("topic", Shapes.topic(topic),
                    "posts", shaped(r, StandInServer.pageAfter(posts, "id", r.query("key"), r.queryInt("pageSize", 10)), me));
        });

        s.get("topic/my-post", r -> {
            JSONObject me = r.user();
            List<JSONObject> posts = StandInServer.newestFirst(r.store().findAll("posts", "userId", me.getString("userId")));
            return obj("posts", shaped(r, StandInServer.pageAfter(posts, "id", r.query("key"), r.queryInt("pageSize", 10)), me));
        });

        s.get("topic/others-post/{userId}", r -> {
            JSONObject me = r.userOrNull();
            List<JSONObject> posts = StandInServer.newestFirst(r.store().findAll("posts", "userId", r.param("userId")));
            return obj("posts", shaped(r, StandInServer.pageAfter(posts, "id", r.query("key"), r.queryInt("pageSize", 10)), me));
        });

        // entity.topic.IdBean: a post with a topic (id in the path) or with a new topic title / none
        s.post("topic/post/{topicId}", r -> sendPost(r, r.param("topicId")));
        s.post("topic/post", r -> sendPost(r, null));

        // entity.topic.ThumUserEntity: users who liked a post, page pageStart of pageSize
        s.get("topic/post/thumbup/{postId}", r -> {
            JSONObject post = post(r);
            JSONArray ids = post.getJSONArray("thumbupUsers");
            List<JSONObject> users = new ArrayList<>();
            if (ids != null) {
                for (Object id : ids) {
                    JSONObject u = r.store().userById(String.valueOf(id));
                    if (u != null) {
                        users.add(Shapes.brief(u));
                    }
                }
            }
            return obj("thumbup", StandInServer.page(users, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)),
                    "count", users.size());
        });

        // entity.topic.ReplyPostEntity: replies of a post, oldest first
        s.get("topic/post/reply/{postId}", r -> {
            List<JSONObject> replies = r.store().findAll("replies", "postId", r.param("postId"));
            JSONArray out = new JSONArray();
            for (Object o : StandInServer.pageAfter(replies, "id", r.query("key"), r.queryInt("pageSize", 10))) {
                out.add(reply(r.store(), (JSONObject) o));
            }
            return obj("replies", out);
        });

        s.post("topic/post/reply/{postId}", r -> {
            JSONObject me = r.user();
            JSONObject post = post(r);
            String content = r.json().getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Fail(400, "评论不能为空");
            }
            JSONObject reply = obj("id", r.store().newId(), "postId", post.getString("id"), "userId", me.getString("userId"),
                    "content", content, "replyTo", r.json().getString("replyTo"), "to", r.json().getJSONArray("to"),
                    "timestamp", System.currentTimeMillis());
            r.store().insert("replies", reply);
            return obj("id", reply.getString("id"));
        });

        // entity.topic.comment.CommentEntity: the replies to one reply (newest first), each with
        // the reply it answers
        s.get("topic/post/reply-to-reply/{replyId}", r -> {
            JSONObject parent = parentReply(r);
            List<JSONObject> subs = StandInServer.newestFirst(r.store().findAll("subReplies", "parentId", parent.getString("id")));
            JSONArray out = new JSONArray();
            for (Object o : StandInServer.pageAfter(subs, "id", r.query("key"), r.queryInt("pageSize", 20))) {
                JSONObject sub = (JSONObject) o;
                JSONObject to = r.store().find("subReplies", "id", sub.getString("replyTo"));
                JSONObject toUser = to == null ? null : r.store().userById(to.getString("userId"));
                out.add(obj("id", sub.getString("id"), "key", sub.getString("id"), "content", sub.getString("content"),
                        "timestamp", sub.getLongValue("timestamp"), "user", Shapes.brief(r.store().userById(sub.getString("userId"))),
                        "replyTo", toUser == null ? null : obj("userId", toUser.getString("userId"),
                                "username", toUser.getString("username"), "content", to.getString("content"))));
            }
            return obj("replyToReply", out, "reply", reply(r.store(), parent));
        });

        // ReplyPostRequest to a reply; replyTo names the reply-to-reply answered, if any
        s.post("topic/post/reply-to-reply/{replyId}", r -> {
            JSONObject me = r.user();
            JSONObject parent = parentReply(r);
            String content = r.json().getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Fail(400, "评论不能为空");
            }
            String replyTo = r.json().getString("replyTo");
            if (replyTo != null && r.store().find("subReplies", "id", replyTo) == null) {
                throw new StandInServer.Fail(404, "评论不存在");
            }
            JSONObject sub = obj("id", r.store().newId(), "parentId", parent.getString("id"), "userId", me.getString("userId"),
                    "content", content, "replyTo", replyTo, "to", r.json().getJSONArray("to"), "timestamp", System.currentTimeMillis());
            r.store().insert("subReplies", sub);
            return obj("id", sub.getString("id"));
        });

        // only the author deletes a reply to a reply
        s.delete("topic/post/reply-to-reply/{replyId}", r -> {
            JSONObject me = r.user();
            JSONObject sub = r.store().find("subReplies", "id", r.param("replyId"));
            if (sub == null) {
                throw new StandInServer.Fail(404, "评论不存在");
            }
            if (!Store.same(sub.getString("userId"), me.getString("userId"))) {
                throw new StandInServer.Fail(403, "只能删除自己的评论");
            }
            r.store().remove("subReplies", "id", sub.getString("id"));
            return null;
        });

        // entity.topic.DiscoverEntity: posts, gyms and news / articles whose text holds the key
        s.get("discovery/search", r -> {
            JSONObject me = r.userOrNull();
            String key = r.query("key");
            JSONArray results = new JSONArray();
            if (key != null && !key.trim().isEmpty()) {
                for (JSONObject p : StandInServer.newestFirst(r.store().list("posts"))) {
                    if (holds(p.getString("content"), key)) {
                        results.add(obj("id", p.getString("id"), "type", "post", "post", Shapes.post(r.store(), p, me)));
                    }
                }
                for (JSONObject g : r.store().list("gyms")) {
                    if (holds(g.getString("name"), key) || holds(g.getString("address"), key)) {
                        results.add(obj("id", g.getString("id"), "type", "gym", "gym", Shapes.gym(g)));
                    }
                }
                for (JSONObject n : StandInServer.newestFirst(r.store().list("news"))) {
                    if (holds(n.getString("title"), key)) {
                        results.add(obj("id", n.getString("id"), "type", "info", "info", Shapes.info(r.store(), n, me)));
                    }
                }
            }
            return obj("results", results);
        });

        s.post("collect/post/{postId}", r -> {
            JSONObject me = r.user();
            if (!Shapes.addTo(post(r), "collectUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "已收藏");
            }
            return null;
        });

        // DelCollectRequest: the ids of the posts to un-collect
        s.delete("collect", r -> {
            JSONObject me = r.user();
            for (String id : ids(r.json())) {
                JSONObject p = r.store().find("posts", "id", id);
                if (p != null) {
                    Shapes.removeFrom(p, "collectUsers", me.getString("userId"));
                }
            }
            return null;
        });

        s.post("collect/info/{postId}", r -> {
            JSONObject me = r.user();
            if (!Shapes.addTo(info(r), "collectUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "已收藏");
            }
            return null;
        });

        s.delete("collect/info/{postId}", r -> {
            JSONObject me = r.user();
            if (!Shapes.removeFrom(info(r), "collectUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "未收藏");
            }
            return null;
        });

        // reports are kept as sent
        s.post("topic/post/report/{postId}", r -> report(r, "post", post(r).getString("id")));
        s.post("topic/post/reply/report/{replyId}", r -> {
            if (r.store().find("replies", "id", r.param("replyId")) == null) {
                throw new StandInServer.Fail(404, "评论不存在");
            }
            return report(r, "reply", r.param("replyId"));
        });
        s.post("info/report/{postId}", r -> report(r, "info", info(r).getString("id")));

        // entity.home.ArticalBean-like list and entity.news.InfoEntity lists
        s.get("info/ganhuo", r -> infos(r, false));
        s.get("info/ganhuo/hot", r -> infos(r, true));

        // entity.home.ArticalBean: news items of one type, newest first, page pageStart of pageSize
        s.get("article", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject n : StandInServer.newestFirst(r.store().list("news"))) {
                if (r.query("type") == null || r.query("type").equals(n.getString("type"))) {
                    items.add(obj("id", n.getString("id"), "type", n.getString("type"), "title", n.getString("title"),
                            "summary", n.getString("title"), "cover", n.getString("cover"), "url", n.getString("url"),
                            "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(n.getLongValue("timestamp")), "clicks", n.getIntValue("clicks")));
                }
            }
            return obj("articles", StandInServer.page(items, r.queryInt("pageStart", 0), r.queryInt("pageSize", 10)));
        });

        // entity.edu.EduEntity / EduBannerEntity / MineEduEntity
        s.get("teaching", r -> {
            JSONArray out = new JSONArray();
            for (Object t : StandInServer.page(r.store().list("teachings"), r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))) {
                out.add(course((JSONObject) t));
            }
            return obj("teachings", out);
        });
        // entity.edu.CourseDetail of one course, with my collected / bought flags
        s.get("teaching/{id}", r -> {
            JSONObject me = r.userOrNull();
            JSONObject t = teaching(r);
            String uid = me == null ? null : me.getString("userId");
            return obj("id", t.getString("id"), "title", t.getString("title"), "image", t.getString("cover"),
                    "price", t.getIntValue("price"), "diamond", t.getIntValue("diamond"),
                    "evaluation", t.getDoubleValue("evaluation"), "learning", Shapes.count(t, "learners"),
                    "collected", Shapes.has(t, "collectUsers", uid), "bought", Shapes.has(t, "learners", uid));
        });
        // a paid course is taken from the user's diamonds; money payments stay unpaid here
        s.post("teaching/purchase/{id}", r -> {
            JSONObject me = r.user();
            JSONObject t = teaching(r);
            if (t.getIntValue("price") > 0) {
                throw new StandInServer.Fail(402, "未支付");
            }
            if (me.getIntValue("diamond") < t.getIntValue("diamond")) {
                throw new StandInServer.Fail(403, "钻石不足");
            }
            if (!Shapes.addTo(t, "learners", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "已购买");
            }
            me.put("diamond", me.getIntValue("diamond") - t.getIntValue("diamond"));
            return null;
        });
        s.post("collect/teaching/{id}", r -> {
            if (!Shapes.addTo(teaching(r), "collectUsers", r.user().getString("userId"))) {
                throw new StandInServer.Fail(403, "已收藏");
            }
            return null;
        });
        // ElevateCourseRequest: content and score; only who bought the course rates it
        s.post("teaching/evaluation/{id}", r -> {
            JSONObject me = r.user();
            JSONObject t = teaching(r);
            if (!Shapes.has(t, "learners", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "购买后才能评价");
            }
            JSONObject e = obj("id", r.store().newId(), "teachingId", t.getString("id"), "userId", me.getString("userId"),
                    "content", r.json().getString("content"), "score", r.json().getIntValue("score"),
                    "timestamp", System.currentTimeMillis());
            r.store().insert("evaluations", e);
            double sum = 0;
            List<JSONObject> all = r.store().findAll("evaluations", "teachingId", t.getString("id"));
            for (JSONObject o : all) {
                sum += o.getIntValue("score");
            }
            t.put("evaluation", sum / all.size());
            return obj("id", e.getString("id"));
        });
        s.get("teaching/banner", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : r.store().list("teachings")) {
                out.add(obj("id", t.getString("id"), "cover", t.getString("cover")));
            }
            return obj("banners", out);
        });
        s.get("teaching/mine", r -> {
            JSONObject me = r.user();
            JSONArray out = new JSONArray();
            for (JSONObject t : r.store().list("teachings")) {
                if (Shapes.has(t, "learners", me.getString("userId"))) {
                    out.add(course(t));
                }
            }
            return obj("myTeachings", out);
        });

        // my collected items of one type: "teaching" -> EduCollectionEntity, "info" -> DrygoodsCollectionEntity
        s.get("collect/new", r -> {
            JSONObject me = r.user();
            boolean teaching = "teaching".equals(r.query("type"));
            JSONArray mine = new JSONArray();
            for (JSONObject o : r.store().list(teaching ? "teachings" : "news")) {
                if (Shapes.has(o, "collectUsers", me.getString("userId"))) {
                    mine.add(teaching ? obj("id", o.getString("id"), "teachingId", o.getString("id"), "title", o.getString("title"),
                            "cover", o.getString("cover"), "price", o.getIntValue("price"), "diamond", o.getIntValue("diamond"))
                            : Shapes.info(r.store(), o, me));
                }
            }
            return obj("collections", StandInServer.page(mine, r.queryInt("pageStart", 0), r.queryInt("pageSize", 20)));
        });

        s.delete("collect/teaching/{id}", r -> {
            JSONObject me = r.user();
            JSONObject t = r.store().find("teachings", "id", r.param("id"));
            if (t == null || !Shapes.removeFrom(t, "collectUsers", me.getString("userId"))) {
                throw new StandInServer.Fail(403, "未收藏");
            }
            return null;
        });

        // dry goods / news: replies (DryGoodsReplyEntity), a reply, likes of the article
        s.get("info/reply/{postId}", r -> {
            JSONObject me = r.userOrNull();
            info(r);
            JSONArray out = new JSONArray();
            for (Object o : StandInServer.page(r.store().findAll("infoReplies", "infoId", r.param("postId")),
                    r.queryInt("pageStart", 0), r.queryInt("pageSize", 20))) {
                JSONObject reply = (JSONObject) o;
                out.add(obj("id", reply.getString("id"), "content", reply.getString("content"),
                        "timestamp", reply.getLongValue("timestamp"), "thumbupCount", Shapes.count(reply, "thumbupUsers"),
                        "thumbuped", me != null && Shapes.has(reply, "thumbupUsers", me.getString("userId")), "hot", false,
                        "userInfo", Shapes.brief(r.store().userById(reply.getString("userId")))));
            }
            return obj("replies", out);
        });
        s.post("info/reply/{postId}", r -> {
            JSONObject me = r.user();
            info(r);
            String content = r.json().getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Fail(400, "评论不能为空");
            }
            JSONObject reply = obj("id", r.store().newId(), "infoId", r.param("postId"), "userId", me.getString("userId"),
                    "content", content, "to", r.json().getString("to"), "timestamp", System.currentTimeMillis(),
                    "thumbupUsers", new JSONArray());
            r.store().insert("infoReplies", reply);
            return obj("id", reply.getString("id"));
        });
        s.post("info/thumbup-info/{postId}", r -> {
            if (!Shapes.addTo(info(r), "thumbupUsers", r.user().getString("userId"))) {
                throw new StandInServer.Fail(403, "已点赞");
            }
            return null;
        });
        s.delete("info/thumbup-info/{postId}", r -> {
            if (!Shapes.removeFrom(info(r), "thumbupUsers", r.user().getString("userId"))) {
                throw new StandInServer.Fail(403, "未点赞");
            }
            return null;
        });

        s.post("article/{id}", r -> {
            JSONObject n = r.store().find("news", "id", r.param("id"));
            if (n == null) {
                throw new StandInServer.Fail(404, "文章不存在");
            }
            n.put("clicks", n.getIntValue("clicks") + 1);
            return null;
        });
    }

    private static Object sendPost(StandInServer.Req r, String topicId) {
        JSONObject me = r.user();
        JSONObject body = r.json();
        String content = body.getString("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StandInServer.Fail(400, "内容不能为空");
        }
        if (topicId == null && body.getString("topicTitle") != null && !body.getString("topicTitle").isEmpty()) {
            JSONObject topic = r.store().find("topics", "title", body.getString("topicTitle"));
            if (topic == null) {
                topic = obj("id", r.store().newId(), "title", body.getString("topicTitle"), "content", "", "banner", false);
                r.store().insert("topics", topic);
            }
            topicId = topic.getString("id");
        } else if (topicId != null && r.store().find("topics", "id", topicId) == null) {
            throw new StandInServer.Fail(404, "话题不存在");
        }
        JSONObject post = obj("id", r.store().newId(), "userId", me.getString("userId"), "type", body.getString("type"),
                "content", content, "photos", body.getJSONArray("photos"), "video", body.getString("video"),
                "videoCover", body.getString("videoCover"), "address", body.getString("address"), "topicId", topicId,
                "to", body.getJSONArray("to"), "timestamp", System.currentTimeMillis(),
                "thumbupUsers", new JSONArray(), "collectUsers", new JSONArray());
        r.store().insert("posts", post);
        return obj("id", post.getString("id"));
    }

    private static Object report(StandInServer.Req r, String kind, String id) {
        JSONObject me = r.user();
        JSONObject body = r.json();
        r.store().insert("reports", obj("id", r.store().newId(), "kind", kind, "targetId", id, "userId", me.getString("userId"),
                "type", body.getString("type"), "content", body.getString("content"), "timestamp", System.currentTimeMillis()));
        return null;
    }

    private static Object infos(StandInServer.Req r, boolean hot) {
        JSONObject me = r.userOrNull();
        List<JSONObject> items = new ArrayList<>();
        String category = r.query("category");
        for (JSONObject n : r.store().list("news")) {
            if (category == null || category.equals(n.getString("category"))) {
                items.add(n);
            }
        }
        if (hot) {
            items.sort((a, b) -> Integer.compare(Shapes.count(b, "thumbupUsers"), Shapes.count(a, "thumbupUsers")));
        } else {
            items = StandInServer.newestFirst(items);
        }
        JSONArray out = new JSONArray();
        for (Object o : StandInServer.pageAfter(items, "id", r.query("key"), r.queryInt("pageSize", 10))) {
            out.add(Shapes.info(r.store(), (JSONObject) o, me));
        }
        return obj("info", out);
    }

    private static JSONObject reply(Store store, JSONObject o) {
        return obj("id", o.getString("id"), "key", o.getString("id"), "content", o.getString("content"),
                "timestamp", o.getLongValue("timestamp"),
                "count", store.findAll("subReplies", "parentId", o.getString("id")).size(),
                "user", Shapes.brief(store.userById(o.getString("userId"))));
    }

    private static JSONArray shaped(StandInServer.Req r, JSONArray posts, JSONObject me) {
        JSONArray out = new JSONArray();
        for (Object p : posts) {
            out.add(Shapes.post(r.store(), (JSONObject) p, me));
        }
        return out;
    }

    private static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        for (Object o : items) {
            a.add(o);
        }
        return a;
    }

    private static List<String> ids(JSONObject body) {
        List<String> out = new ArrayList<>();
        for (String key : body.keySet()) {
            Object v = body.get(key);
            if (v instanceof JSONArray) {
                for (Object o : (JSONArray) v) {
                    out.add(String.valueOf(o));
                }
            } else if (v != null) {
                out.add(String.valueOf(v));
            }
        }
        return out;
    }

    private static JSONObject post(StandInServer.Req r) {
        JSONObject post = r.store().find("posts", "id", r.param("postId"));
        if (post == null) {
            throw new StandInServer.Fail(404, "帖子不存在");
        }
        return post;
    }

    private static boolean holds(String text, String key) {
        return text != null && text.toLowerCase().contains(key.trim().toLowerCase());
    }

    private static JSONObject parentReply(StandInServer.Req r) {
        JSONObject reply = r.store().find("replies", "id", r.param("replyId"));
        if (reply == null) {
            throw new StandInServer.Fail(404, "评论不存在");
        }
        return reply;
    }

    /** entity.edu.Edu: a course row, its learners counted from who bought it. */
    private static JSONObject course(JSONObject o) {
        return obj("id", o.getString("id"), "teachingId", o.getString("id"), "title", o.getString("title"),
                "cover", o.getString("cover"), "price", o.getIntValue("price"), "diamond", o.getIntValue("diamond"),
                "learning", Shapes.count(o, "learners"), "evaluation", o.getDoubleValue("evaluation"), "publish", true);
    }

    private static JSONObject teaching(StandInServer.Req r) {
        JSONObject t = r.store().find("teachings", "id", r.param("id"));
        if (t == null) {
            throw new StandInServer.Fail(404, "课程不存在");
        }
        return t;
    }

    private static JSONObject info(StandInServer.Req r) {
        JSONObject info = r.store().find("news", "id", r.param("postId"));
        if (info == null) {
            throw new StandInServer.Fail(404, "资讯不存在");
        }
        return info;
    }
}
