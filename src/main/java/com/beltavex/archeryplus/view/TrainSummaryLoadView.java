/*
 * Two overview fetches, professional and perfect, each delivering an OverView. There is no error
 * method of its own; showTips takes a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.trainanalasyse.OverView;

public interface TrainSummaryLoadView extends BaseLoadView {
    void getProfessionalOverViewSuccess(OverView overView);
    void getPerfectOverViewSuccess(OverView overView);
    void showTips(String msg);
}
