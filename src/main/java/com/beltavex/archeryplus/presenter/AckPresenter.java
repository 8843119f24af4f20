/*
 * Presenter contract confirming an ack for a list of string ids.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface AckPresenter extends BasePresenter {
    void confirmAck(List<String> list);
}
