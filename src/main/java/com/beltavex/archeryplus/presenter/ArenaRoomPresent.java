/*
 * Presenter contract for arena rooms: challenge one by id, create one with title, limit and
 * secret, and submit or publish a score with images, nested distance lists and combine.
 */
package com.beltavex.archeryplus.presenter;

import java.util.ArrayList;

public interface ArenaRoomPresent extends BasePresenter {
    void challengeArenaRoom(int roomId);
    void createArenaRoom(String title,String limit,String secret);
    void submmitArenaScore(int awayId, String score, ArrayList<String> images,ArrayList<ArrayList<String>> distance,String combine);
    void publishArenaRoom(int awayId, String score, ArrayList<String> images,ArrayList<ArrayList<String>> distance,String combine);
}
