/*
 * Declares fourteen void report calls over BasePresenter, most taking an id, a reason and a value
 * string.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface ReportPresenter extends BasePresenter {

    void reportPost(String postId,String reason,String value);

    void reportReply(String postId,String reason,String value);

    void reportArena(String postId,String reason,String value);

    /**
     * Takes an extra type string after the value.
     */
    void reportVideo(String postId,String reason,String value,String type);

    void reportArtical(String postId,String reason,String value);

    void reportLive(String postId,String reason,String value);

    /**
     * This call and reportBattleVideo take a type string in place of a value.
     */
    void reportLiveVideo(String postId,String reason,String type);

    void reportBattleVideo(String postId,String reason,String type);

    /**
     * Takes its values as a List of strings rather than a single value string.
     */
    void reportBattleUser(String postId,String reason,List<String> value);

    /**
     * This is the only report call whose id is an int rather than a String.
     */
    void reportMatch(int postId,String reason,String value);

    void reportBounty(String postId,String reason,String value);

    void reportMatchVideo(String postId,String reason,String value);

    void reportNews(String postId,String reason,String value);

    /**
     * Takes no reason argument, only the id and a List of values.
     */
    void reportPartner(String postId,List<String> value);
}
