package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;

import com.beltavex.archeryplus.entity.battle.BattleHistory;

import java.util.List;

/**
 * My battle records (对抗记录): the battle-history rows of adapter.info, with the placeholder of my
 * own empty history.
 */
public class BattleRecordAdapter extends com.beltavex.archeryplus.adapter.info.BattleRecordAdapter {

    /**
     * The superclass is named in full because it shares this class's simple name.
     */
    public BattleRecordAdapter(Context context, List<BattleHistory> list) {
        // false picks the variant for my own history.
        super(context, list, false);
    }
}
