/*
 * Callbacks for loading arena home data, reporting an ArenaHomeEntity or an integer error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaHomeEntity;

public interface ArenaHomeView extends BaseTipsView {
    void getArenaHomeSuccess(ArenaHomeEntity arenaHomeEntity);

    void getArenaHomeError(int errorCode);
}
