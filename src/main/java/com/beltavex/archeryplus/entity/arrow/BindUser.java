package com.beltavex.archeryplus.entity.arrow;

/**
 * A user bound to a gym (older gym screens).
 */
public class BindUser {

    /**
     * Without an equals override, two BindUsers with the same id are different objects.
     */
    private String id;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
