/*
 * Callbacks for the hot post list: the PostHotEntity on success, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.PostHotEntity;

public interface PosthotListLoadView extends ErrorPageView {
    void getHotPostListSuccess(PostHotEntity hotEntity);
    void getPostListError(int code);
}
