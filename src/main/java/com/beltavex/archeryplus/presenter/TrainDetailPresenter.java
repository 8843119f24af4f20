/*
 * Declares two void detail calls: getPerfectDetail takes the day as a String and
 * getProfessionDetail as an int.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainDetailPresenter extends BasePresenter {

    void getPerfectDetail(int value,int month,String day);

    void getProfessionDetail(int value, int month, int day,String isFirst);
}
