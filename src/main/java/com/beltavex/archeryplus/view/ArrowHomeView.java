/*
 * Callbacks for loading arrow home data, returning an ArrowHomeEntity or an integer error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arrow.ArrowHomeEntity;

public interface ArrowHomeView extends BaseTipsView {
    void getArrowHomeSuccess(ArrowHomeEntity arrowHomeEntity);

    void getArrowHomeError(int errorCode);
}
