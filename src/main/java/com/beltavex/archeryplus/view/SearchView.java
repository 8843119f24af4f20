/*
 * Search outcomes: the SearchEntity on success, or a tips string, besides BaseLoadView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.friend.SearchEntity;

public interface SearchView extends BaseLoadView {
    void searchSuccess(SearchEntity searchEntity);
    void showTips(String tips);
}
