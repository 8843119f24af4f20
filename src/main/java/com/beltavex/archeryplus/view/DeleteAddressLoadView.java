/*
 * Callbacks for deleting an address: success gives an int id, and failure gives a code and a
 * message.
 */
package com.beltavex.archeryplus.view;

public interface DeleteAddressLoadView extends BaseTipsView {
    void deleteSuccess(int id);

    void deleteError(int code, String msg);
}
