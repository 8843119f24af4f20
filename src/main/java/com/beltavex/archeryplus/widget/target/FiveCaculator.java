package com.beltavex.archeryplus.widget.target;

public class FiveCaculator implements ScoreCaculator {

    @Override
    public String caculateScore(int ring) {
        // Ring 0 scores 5 and ring 3 scores 2; any ring of 4 or more is clamped to 1.
        return String.valueOf(Math.max(5-ring,1));
    }
}
