/*
 * Presenter contract with four calls; two pair a scanned result with a user name, the others take
 * gym id and type, or content.
 */
package com.beltavex.archeryplus.presenter;

public interface QrCodePresenter extends BasePresenter {

    void bindMatch(String result,String userName);

    void bindRatingCode(String result,String userName);

    void bindGymRating(String gymId,String type);

    void getQrCode(String content);
}
