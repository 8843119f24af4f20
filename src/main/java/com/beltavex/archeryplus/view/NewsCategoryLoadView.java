/*
 * Delivers the news category names as a list of strings to a screen with an error page.
 */
package com.beltavex.archeryplus.view;

import java.util.List;

public interface NewsCategoryLoadView extends ErrorPageView {
    void getNewsCategorySuccess(List<String> info);
}
