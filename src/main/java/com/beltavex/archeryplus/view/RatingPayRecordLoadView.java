/*
 * Callbacks for rating pay records: the RatingPayRecordEntity, or an error code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.pay.RatingPayRecordEntity;

public interface RatingPayRecordLoadView extends BaseErrorPageView {
    void getRatingRecordSuccess(RatingPayRecordEntity ratingPayRecordEntity);
    void getRatingRecordError(int code,String msg);
}
