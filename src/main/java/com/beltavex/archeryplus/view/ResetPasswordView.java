/*
 * Callbacks for a password reset: success, or an error code.
 */
package com.beltavex.archeryplus.view;

public interface ResetPasswordView extends BaseLoadView {
    void resetPasswordSuccess();
    void resetPasswordError(int code);

}
