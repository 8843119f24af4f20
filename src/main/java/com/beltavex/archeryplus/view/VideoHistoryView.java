/*
 * Video history fetch outcomes: a VideoHistoryEntity on success, or an int on error, besides
 * BaseErrorPageView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.history.VideoHistoryEntity;

public interface VideoHistoryView extends BaseErrorPageView {
    void getVideoHistorySuccess(VideoHistoryEntity videoHistoryEntity);
    void getVideoHistoryError(int exception);
}
