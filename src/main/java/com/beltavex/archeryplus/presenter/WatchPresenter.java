/*
 * Adds getWatch, which takes a string and a List of strings, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface WatchPresenter extends BasePresenter {
    void getWatch(String msgid, List<String> sessionId);
}
