/*
 * Paged callbacks for arena videos: each success pairs the page number with its ArenaListEntity,
 * and each failure passes an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaListEntity;

public interface ArenaVideoView extends BaseErrorPageView {
    void getArenaVideoSuccess(int page, ArenaListEntity arenaListEntity);

    void getArenaVideoError(int errorCode);
}
