/*
 * Share fetch outcomes: the Share on success, an int on error, or a tips string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.Share;

public interface ShareView extends BaseLoadView {
    void getShareSuccess(Share share);
    void getShareError(int exception);
    void showTips(String tips);
}
