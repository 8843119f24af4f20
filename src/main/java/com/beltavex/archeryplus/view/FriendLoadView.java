package com.beltavex.archeryplus.view;

/**
 * Add, agree and delete friend results; failures go through showTips.
 */
public interface FriendLoadView extends BaseTipsView {
    /**
     * No payloads; none of the three callbacks names the friend concerned.
     */
    void agreeFriendSuccess();

    void addFriendSuccess();

    void deleteFriendSuccess();
}
