/*
 * Verify outcomes: success with no payload, verifyError with an int code, or serverError with an
 * int.
 */
package com.beltavex.archeryplus.view;

public interface VerifyView extends BaseTipsView {
    void verifySuccess();
    void verifyError(int errorCode);
    void serverError(int exception);

}
