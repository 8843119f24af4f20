/*
 * Callbacks for fetching arena rules, which yield an ArenaRuleEntity or an integer error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaRuleEntity;

public interface ArenaRuleView extends BaseTipsView {
    void getArenaRuleSuccess(ArenaRuleEntity arenaRuleEntity);

    void getArenaRuleError(int errorCode);
}
