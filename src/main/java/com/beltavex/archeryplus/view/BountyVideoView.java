/*
 * Paged bounty video callbacks: success pairs the page number with a BountyVideoEntity, and
 * failure passes an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.BountyVideoEntity;

public interface BountyVideoView extends BaseErrorPageView {
    void getBountyVideoSuccess(int page,BountyVideoEntity bountyVideoEntity);

    void getBountyVideoError(int errorCode);
}
