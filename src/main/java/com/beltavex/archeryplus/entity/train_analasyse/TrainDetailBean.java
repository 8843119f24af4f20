/*
 * Data holder wrapping a list of TrainDetail entries in its detail field, with plain accessors.
 */
package com.beltavex.archeryplus.entity.train_analasyse;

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
