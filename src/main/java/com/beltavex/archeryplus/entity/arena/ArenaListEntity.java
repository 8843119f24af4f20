/*
 * Wraps one list of ArenaRoom, null until set; the comment below sketches it as an array.
 */
package com.beltavex.archeryplus.entity.arena;

import java.util.List;

public class ArenaListEntity {

    /**
     * arenas : []
     */

    private List<ArenaRoom> arenas;

    public List<ArenaRoom> getArenas() {
        return arenas;
    }

    public void setArenas(List<ArenaRoom> arenas) {
        this.arenas = arenas;
    }

}
