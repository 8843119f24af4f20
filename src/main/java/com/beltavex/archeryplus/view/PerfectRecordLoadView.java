/*
 * Callbacks for a perfect record request: the PerfectRecord result or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.trainanalasyse.PerfectRecord;

public interface PerfectRecordLoadView extends BaseLoadView {
    void getPerfectRecordSuccess(PerfectRecord perfectRecords);
    void showTips(String msg);
}
