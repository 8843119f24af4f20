/*
 * Declares four void gym lookups over BasePresenter: by coordinates plus city, by name, by city
 * with two extra ints, and by province.
 */
package com.beltavex.archeryplus.presenter;

public interface SearchGymPresenter extends BasePresenter{

    void getNearGym(double latitude, double longitude, String city);

    void searchGymByName(String name);

    void searchGymByCity(String city,int msgid,int sessionId);

    void searchGymByProvince(String province);
}
