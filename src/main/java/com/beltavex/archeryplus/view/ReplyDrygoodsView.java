/*
 * Callbacks for a drygoods comment and a reply to a comment; the reply also carries the list
 * position and a name.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.IdBean;

public interface ReplyDrygoodsView extends BaseTipsView {
    void commentDrygoodsSuccess(IdBean id, String content);
    void replyCommentSuccess(int pos,String content, String name, IdBean id);
}
