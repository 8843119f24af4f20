/*
 * Paged callbacks for the arena ranking: the page argument travels with each result, and failure
 * carries an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaRankEntity;

public interface ArenaRankView extends BaseErrorPageView {
    void getArenaRankSuccess(int page, ArenaRankEntity arenaRankEntity);

    void getArenaRankError(int errorCode);
}
