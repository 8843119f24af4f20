/*
 * Presenter contract with a status call keyed by gym and room strings, and a call taking integer
 * track ids.
 */
package com.beltavex.archeryplus.presenter;

import java.util.ArrayList;

public interface HomeBattlePresenter extends BasePresenter {

    void getHomeStatus(String gymId, String room);

    void chekcTrack(ArrayList<Integer> trackIds);
}
