/*
 * Holds two strings named joiner and owner, both null until set. It is Serializable, and since
 * both fields are Strings an instance can always be written with Java serialization.
 */
package com.beltavex.archeryplus.entity.live;

import java.io.Serializable;

public class ScreenShoot implements Serializable {

    private String joiner;
    private String owner;

    public String getJoiner() {
        return joiner;
    }

    public void setJoiner(String joiner) {
        this.joiner = joiner;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
