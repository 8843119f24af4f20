/*
 * Order submission outcomes: an IdBean on success, or an int with an error message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.IdBean;

public interface SubmmitOrderLoadView extends BaseTipsView {
    void submmitOrderSuccess(IdBean idBean);
    void submmitOrderError(int exception,String errorMsg);
}
