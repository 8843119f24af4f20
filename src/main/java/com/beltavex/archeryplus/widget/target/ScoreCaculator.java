package com.beltavex.archeryplus.widget.target;

/**
 * Implementations map a ring index to its score, returned as a string.
 */
public interface ScoreCaculator {
    /**
     * 通过索引返回对应的分数
     * @param ring
     * @return
     */
    String caculateScore(int ring);
}
