package com.beltavex.archeryplus.entity.topic;

import java.io.Serializable;

/**
 * A user a post is addressed to.
 */
public class To implements Serializable {

    /**
     * No serialVersionUID is declared, so changing this class breaks reading copies serialized
     * before.
     */
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
