/*
 * Training-deletion callbacks: a success with no data or a tip string; no error-code callback is
 * declared.
 */
package com.beltavex.archeryplus.view;

public interface DeleteTrainView extends BaseView {
    void deleteSuccess();

    void showTips(String tips);
}
