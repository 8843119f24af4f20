package com.beltavex.archeryplus.view;

/**
 * Like and unlike of an article and of its comments; comments are given by list position.
 */
public interface LikeLoadView extends BaseTipsView {
    void likeInfoSuccess();

    void unLikeInfoSuccess();

    /**
     * Comment callbacks take the list position; the article callbacks take none.
     */
    void likeCommentSuccess(int position);

    void unLikeCommentSuccess(int position);
}
