package com.beltavex.archeryplus.entity.topic;

/**
 * A reply to a post (older post detail screen).
 */
public class Reply {

    private String key;
    /**
     * Carries no reply text, only the reply's key and its author.
     */
    private UserBean user;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
