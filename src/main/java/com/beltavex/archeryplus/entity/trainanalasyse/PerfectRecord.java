/*
 * Wraps a single list of TrainDetail entries under the property name record. The list is null
 * until it is set.
 */
package com.beltavex.archeryplus.entity.trainanalasyse;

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
