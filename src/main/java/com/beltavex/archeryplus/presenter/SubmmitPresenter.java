/*
 * Extends BasePresenter with submmitScore, which takes two ints and a List of Integer scores.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface SubmmitPresenter extends BasePresenter {

    void submmitScore(int number, int sessionId, List<Integer> scores);
}
