/*
 * Callbacks for loading danmu, delivered as a DanmuBean, and for sending one, which returns a raw
 * result string; each failure carries a code and message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.danmu.DanmuBean;

public interface DanmuView extends BaseView {

    void getDanmuSuccess(DanmuBean bean);

    void getDanmuError(int code, String message);

    void sendDanmuSuccess(String result);

    void sendDanmuError(int code, String message);

}
