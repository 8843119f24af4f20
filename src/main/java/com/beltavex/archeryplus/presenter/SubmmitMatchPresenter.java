/*
 * Declares eight void submit and leave calls over BasePresenter, including overloads of
 * submmitRating and leaveMatch.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface SubmmitMatchPresenter extends BasePresenter {

    void submmitMatch(int value, int address, List<String> type,String score,String content);

    void submmitRating(int userId, int address, List<String> type, String score);

    /**
     * This five-argument overload starts with a String address, while the four-argument form
     * starts with two ints.
     */
    void submmitRating(String address, int type, int score,List<String> affect,String content);

    void leaveMatch(int value,String address);

    /**
     * Java picks this overload over leaveMatch(int, String) from the argument types alone.
     */
    void leaveMatch(String value,int type);

    void leaveRating(int type);

    void leaveGymRating(int type);

    /**
     * Takes the gym as an int id and the multiple selections as a List of strings.
     */
    void submmitGymRating(int gymId,int value,List<String> mulite,String content);
}
