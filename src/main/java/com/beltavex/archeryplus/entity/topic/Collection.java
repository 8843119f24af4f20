package com.beltavex.archeryplus.entity.topic;

import com.beltavex.archeryplus.entity.news.Info;

/**
 * Something I collected: a post or a news item, depending on type.
 */
public class Collection {

    private String id;
    private String key;
    /**
     * A String naming the kind of item; its values are not checked here.
     */
    private String type;
    private Post post;
    private Info info;
    /**
     * Not part of the collected item. Its value comes only from setChecked and is false until
     * then.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
