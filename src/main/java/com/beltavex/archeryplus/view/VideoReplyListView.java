/*
 * Paged video replies: success and error both carry the page index. In the error method it comes
 * after the int.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.video.VideoReplyEntity;

public interface VideoReplyListView extends BaseTipsView {
    void getVideoReplySuccess(int pageIndex,VideoReplyEntity videoReplyEntity);
    void getVideoReplyError(int exception,int pageIndex);
}
