/*
 * Callbacks for updating a receiving address: success, or an error code.
 */
package com.beltavex.archeryplus.view;

public interface ReceiveAddressLoadView extends BaseTipsView {
    void updateSuccess();
    void updateError(int code);
}
