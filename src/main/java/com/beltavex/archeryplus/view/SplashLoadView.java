/*
 * Splash outcomes: a Splash on success, or getSplashError, which receives no arguments.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.Splash;

public interface SplashLoadView extends BaseLoadView {
    void getSplashSuccess(Splash splash);
    void getSplashError();
}
