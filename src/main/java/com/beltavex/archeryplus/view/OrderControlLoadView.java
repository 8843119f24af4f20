/*
 * Callbacks for confirming or cancelling an order; success reports the list position, and an error
 * reports a code and message.
 */
package com.beltavex.archeryplus.view;

public interface OrderControlLoadView extends BaseTipsView {
    void confirmOrderSuccess(int position);
    void confirmOrderError(int code,String msg);
    void cancleOrderSuccess(int position);
    void cancleOrderError(int code,String msg);
}
