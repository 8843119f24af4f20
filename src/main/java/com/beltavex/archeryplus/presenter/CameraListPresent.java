/*
 * Presenter contract that fetches the current user's list of cameras.
 */
package com.beltavex.archeryplus.presenter;

public interface CameraListPresent extends BasePresenter {
    void getMyCameraList();
}
