/*
 * A plain data holder with getters and setters only; nothing here links type to the three content
 * fields, so any, all or none of post, info and gym may be set at once.
 */
package com.beltavex.archeryplus.entity.topic;

import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.news.Info;

/**
 * An item of the recommended feed: a post, a news item or a gym, depending on type.
 */
public class Recommend {

    private String id;
    /**
     * A free-form string with no values defined or checked here, so callers that branch on it must
     * handle a type they do not know.
     */
    private String type;
    private Post post;
    private Info info;
    private GymBean gym;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }
}
