/*
 * Perfect-record callbacks: a PerfectRecord on success, and a tip string for messages or failures.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train_analasyse.PerfectRecord;

public interface PerfectRecordView extends BaseView {
    void getPerfectRecordSuccess(PerfectRecord perfectRecord);
    void showTips(String tips);
}
