package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;

import java.util.ArrayList;

/**
 * Contest groups of a points battle.
 */
public interface GroupJfBattleListView extends BaseLoadView {
    /**
     * Gets the groups as an ArrayList rather than a List or a wrapper entity.
     */
    void getDataSuccess(ArrayList<HomeJfZongBean> list);
}
