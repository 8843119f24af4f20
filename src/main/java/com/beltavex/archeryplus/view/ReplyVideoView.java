/*
 * Callbacks for commenting on a video or on a video comment, which also carries the list position.
 */
package com.beltavex.archeryplus.view;

public interface ReplyVideoView extends BaseTipsView{
    void commentVideoSuccess(String content, String name);
    void commentVideoError(int code);
    void commentVideoCommentSuccess(int pos,String content, String name);



}
