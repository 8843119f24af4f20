/*
 * Presenter contract requesting all data for a given year and type.
 */
package com.beltavex.archeryplus.presenter;

public interface AllDataPresent extends BasePresenter {
    void getAllData(String year,int type);
}
