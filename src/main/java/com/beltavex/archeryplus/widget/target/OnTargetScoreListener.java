package com.beltavex.archeryplus.widget.target;

import com.beltavex.archeryplus.entity.train.TargetPoint;

/**
 * Callbacks carry the score as a string, in the form a ScoreCaculator returns it.
 */
public interface OnTargetScoreListener {
    /**
     * 触发事件
     * @param score 靶环等级
     */
    void onTarget(String score);


    /**
     * 长按移动的时候返回的分数和位置
     * @param score
     * @param center
     */
    void onMove(String score,TargetPoint center);

    /**
     * Signals the end of a long press, with no score or position.
     */
    void onLongPressUp();

}
