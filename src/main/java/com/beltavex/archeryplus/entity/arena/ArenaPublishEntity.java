/*
 * Has the same shape as ArenaListEntity but holds ArenaPublishRecord items in arenas, which stays
 * null until set.
 */
package com.beltavex.archeryplus.entity.arena;

import java.util.List;

public class ArenaPublishEntity {

    /**
     * arenas : []
     */

    private List<ArenaPublishRecord> arenas;

    public List<ArenaPublishRecord> getArenas() {
        return arenas;
    }

    public void setArenas(List<ArenaPublishRecord> arenas) {
        this.arenas = arenas;
    }

}
