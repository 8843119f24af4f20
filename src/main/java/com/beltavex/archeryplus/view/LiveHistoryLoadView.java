/*
 * A single callback hands the loaded history to the view, and load state comes from BaseLoadView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;

/**
 * Live history list.
 */
public interface LiveHistoryLoadView extends BaseLoadView {
    void getLiveHistorySuccess(LiveHistoryEntity entity);
}
