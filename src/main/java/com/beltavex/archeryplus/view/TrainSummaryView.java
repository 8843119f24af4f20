/*
 * Summary callbacks for two overview kinds, professional and perfect, both delivered as the same
 * OverView type, with tips for messages.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train_analasyse.OverView;

public interface TrainSummaryView extends BaseView {
    void getProfessionalOverViewSuccess(OverView overView);
    void getPerfectOverViewSuccess(OverView overView);
    void showTips(String tips);
}
