/*
 * Wraps a single list of TrainDetail entries under the property name detail. The list is null
 * until it is set.
 */
package com.beltavex.archeryplus.entity.trainanalasyse;

import java.util.List;

public class TrainDetailBean {
    private List<TrainDetail> detail;

    public List<TrainDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<TrainDetail> detail) {
        this.detail = detail;
    }
}
