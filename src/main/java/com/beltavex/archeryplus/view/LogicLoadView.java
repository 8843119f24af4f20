/*
 * Callbacks for a logic detail request: the loaded LogicEntity, or an error code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.LogicEntity;

public interface LogicLoadView extends BaseTipsView {
    void getLogicDetailSuccess(LogicEntity entity);
    void getLogicDetailError(int code,String message);
}
