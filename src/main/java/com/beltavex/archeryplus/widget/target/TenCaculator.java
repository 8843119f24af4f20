/*
 * Maps a ring index to a score string: 11 minus the index, never below 1, so index 3 gives 8.
 */
package com.beltavex.archeryplus.widget.target;

public class TenCaculator implements ScoreCaculator {

    @Override
    public String caculateScore(int index) {
        int tmp = 11;
        tmp -= index;
        tmp = Math.max(tmp, 1);
        return String.valueOf(tmp);
    }

}
