/*
 * Presenter contract fetching chart data per month, week or date, each with a type.
 */
package com.beltavex.archeryplus.presenter;

public interface ChartPresenter extends BasePresenter {
    void getMonthChart(int type,int year);
    void getWeekChart(int type,int month);
    void getDateChart(int type,int week);
}
