/*
 * Callbacks for a post list screen. Its two loads, the post list and the hot posts, each have
 * their own success callback, while only the post list has an error callback.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;

public interface PostListLoadView extends ErrorPageView {
    void getPostListSuccess(PostListEntity postListEntity);
    void getPostListError(int code);
    void getPostHotSuccess(PostHotEntity postHotEntity);
}
