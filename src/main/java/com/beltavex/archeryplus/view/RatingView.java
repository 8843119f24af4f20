/*
 * Callbacks for a rating request: the RateBean, an error code with its message, or a tip.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.discover.rate.entity.RateBean;

public interface RatingView extends BaseLoadView {
    void getRatingSuccess(RateBean rateBean);
    void getRatingError(int code,String msg);
    void showTips(String msg);

}
