/*
 * Callbacks for paying with score: an IdBean on success, or an error with no details.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.IdBean;

public interface ScorePayView extends BaseTipsView {
    void scorePaySuccess(IdBean orderView);
    void scorePayError();


}
