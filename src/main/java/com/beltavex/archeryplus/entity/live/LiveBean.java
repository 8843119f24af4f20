package com.beltavex.archeryplus.entity.live;

import java.util.List;

/**
 * Answer of the live room info call: the battle lives of the room.
 */
public class LiveBean {

    /**
     * Items are Live, whose only data is clicks. Null until set.
     */
    private List<Live> battleLives;

    public List<Live> getBattleLives() {
        return battleLives;
    }

    public void setBattleLives(List<Live> battleLives) {
        this.battleLives = battleLives;
    }
}
