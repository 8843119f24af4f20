/*
 * Callbacks for a bind flow: integer types for bind success and bind type, a string error code, a
 * separate token error, and a GetBindEntity result.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.GetBindEntity;

public interface BindThirdView extends BaseLoadView {
    void bindSuccess(int type);

    void bindType(int type);

    void bindError(String errorCode);

    void tokenError();

    void getBindTypeSuccess(GetBindEntity entity);
}
