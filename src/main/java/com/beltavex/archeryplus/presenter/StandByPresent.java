/*
 * Adds openStandBy, which takes a List of type strings, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface StandByPresent extends BasePresenter {

    void openStandBy(List<String> type);
}
