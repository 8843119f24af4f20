/*
 * Post-list callbacks: a PostListEntity or a numeric error code, plus the ErrorPageView contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.PostListEntity;

public interface PostListView extends ErrorPageView {

    void getPostListSuccess(PostListEntity postList);
    void getPostListError(int code);

}
