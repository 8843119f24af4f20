package com.beltavex.archeryplus.entity.battle;

import java.io.Serializable;

/**
 * A player of a battle as the older result screen shows it; room owners and joiners are of this
 * kind.
 */
public class BattleUser implements Serializable {

    /**
     * There is no id and no equals override, so two players with equal names and avatars are still
     * different objects.
     */
    private String username;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
