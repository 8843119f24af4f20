/*
 * Unpaged callbacks for a bounty video list delivered as a VideoEntity, with an integer error
 * hook.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.video.VideoEntity;

public interface BountyVideoListView extends BaseErrorPageView {
    void getBountyVideoSuccess(VideoEntity videoEntity);

    void getBountyVideoError(int errorCode);
}
