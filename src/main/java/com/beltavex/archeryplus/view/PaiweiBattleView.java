/*
 * Callbacks for starting and submitting a Paiwei battle; both successes carry a PaiweiPreResp, and
 * each failure carries a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.http.PaiweiPreResp;

public interface PaiweiBattleView extends BaseErrorPageView{
    void startSuccess(PaiweiPreResp info);

    void startFail(String msg);

    void submitSuccess(PaiweiPreResp info);

    void submitFail(String msg);
}
