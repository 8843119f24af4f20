/*
 * Thumb-user fetch outcomes: the ThumUserEntity on success, or an int on error, besides
 * BaseErrorPageView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.ThumUserEntity;

public interface ThumUserLoadView extends BaseErrorPageView {
    void getThumUserSuccess(ThumUserEntity thumUserEntity);
    void getThumUserError(int exception);
}
