/*
 * Callbacks for reading and for saving push settings, each with a success and an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.notification.PushState;

public interface PushStateLoadView extends BaseTipsView {
    void getPushStateSuccess(PushState state);
    void getPushStateError(int code);
    void savePushSuccess();
    void savePushError(int code);
}
