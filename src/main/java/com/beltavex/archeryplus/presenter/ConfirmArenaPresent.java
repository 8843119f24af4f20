/*
 * Presenter contract that confirms an arena for a list of integer ids.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface ConfirmArenaPresent extends BasePresenter {
    void confirmArena(List<Integer> list);
}
