/*
 * Data holder wrapping a list of TrainDetail entries in its record field, with plain accessors.
 */
package com.beltavex.archeryplus.entity.train_analasyse;

import java.util.List;

public class PerfectRecord {
    private List<TrainDetail> record;

    public List<TrainDetail> getRecord() {
        return record;
    }

    public void setRecord(List<TrainDetail> record) {
        this.record = record;
    }
}
