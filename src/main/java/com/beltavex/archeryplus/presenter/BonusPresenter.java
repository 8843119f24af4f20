/*
 * Presenter contract fetching bonus entries by type, id, page size and mode.
 */
package com.beltavex.archeryplus.presenter;

public interface BonusPresenter extends BasePresenter {
    void getBonus(int type, int id, int pageSize, String mode);
}
