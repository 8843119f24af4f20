/*
 * Holds one bound user's id, name, avatar and int level, each through a plain get/set pair.
 */
package com.beltavex.archeryplus.entity.gym;

/**
 * A user bound to a gym.
 */
public class BindUser {

    private String id;
    private String name;
    private String avatar;
    /**
     * Defaults to 0 and is stored without any range check.
     */
    private int level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
