/*
 * Holds one reply to a post: its id and key, text, time, author, and how many replies it has
 * itself. It is Serializable so it can be passed inside serialized objects.
 */
package com.beltavex.archeryplus.entity.topic;

import java.io.Serializable;

/**
 * A reply to a post; count is how many replies it has itself.
 */
public class PostReply implements Serializable {

    private String id;
    private String key;
    private String content;
    /**
     * A long time value, 0 until set.
     */
    private long timestamp;
    /**
     * The number of replies to this reply, not its position in the list; it is a plain int with no
     * check.
     */
    private int count;
    /**
     * The author as a UserBean. Serializing a reply needs it to be serializable when it is set.
     */
    private UserBean user;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
