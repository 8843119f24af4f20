/*
 * Splash callbacks: a Splash entity on success, or an error callback with no details.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.Splash;

public interface SplashView extends BaseView {

    void getSplashSuccess(Splash splash);
    void getSplashError();
}
