/*
 * Paged callbacks for publish records: success carries the page number alongside the record, and
 * failure carries only an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaPublishEntity;

public interface ArenaPublishView extends BaseErrorPageView {
    void getPublishRecordSuccess(int page, ArenaPublishEntity record);

    void getPublishRecordError(int errorCode);
}
