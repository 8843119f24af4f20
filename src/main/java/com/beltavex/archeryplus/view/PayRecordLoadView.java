/*
 * Callbacks for a pay record request on a screen with an error page: the entity or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.pay.PayRecordEntity;

public interface PayRecordLoadView extends BaseErrorPageView {
    void getPayRecordSuccess(PayRecordEntity payRecordEntity);
    void getPayRecordError(int code);
}
