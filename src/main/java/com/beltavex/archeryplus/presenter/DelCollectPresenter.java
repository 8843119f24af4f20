/*
 * Presenter contract with one call taking an int type and a list of string ids, so several items
 * go in one call.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface DelCollectPresenter extends BasePresenter {

    void delCollection(int type,List<String> ids);
}
