package com.beltavex.archeryplus.entity.live;

import java.util.List;

/**
 * Answer of the live home call (GET livebroad): the lives going on now, in the live list's item
 * shape; the presenter passes it on whole.
 */
public class LiveAndTeachEntity {

    /**
     * Null until setLives runs. Each item is a XianChang, so its kind is read from that item's
     * type.
     */
    private List<XianChang> lives;

    public List<XianChang> getLives() {
        return lives;
    }

    public void setLives(List<XianChang> lives) {
        this.lives = lives;
    }
}
