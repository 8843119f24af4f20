package com.beltavex.archeryplus.view;

/**
 * Marks a course session as learned; success gives back its group and child position.
 */
public interface LearnLoadView extends BaseLoadView {
    /**
     * Both positions come back so the host can find the session that was marked.
     */
    void learnSuccess(int groupPosition, int childPosition);

    void learnError(int code);
}
