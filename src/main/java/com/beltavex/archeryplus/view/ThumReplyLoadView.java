/*
 * Matches ThumLoadView except that both successes carry an int id, so a class implementing both
 * interfaces needs both overloads.
 */
package com.beltavex.archeryplus.view;

public interface ThumReplyLoadView extends BaseTipsView {
    void unThumpupSuccess(int id);
    void unThumpupError(int exception);
    void thumpupSuccess(int id);
    void thumpupError(int exception);

}
