/*
 * Callbacks for Paiwei initialisation: a PaiweiPreResp on success, or a failure message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.http.PaiweiPreResp;

public interface PaiweiPreView extends BaseErrorPageView{
    void initSuccess(PaiweiPreResp info);

    void initFail(String msg);

}
