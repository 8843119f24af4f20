/*
 * Wraps a list of TrainChart entries as detail; the list is null until setDetail stores one.
 */
package com.beltavex.archeryplus.entity.train;

import java.util.List;

public class TrainChartEntity {
    private List<TrainChart> detail;

    public List<TrainChart> getDetail() {
        return detail;
    }

    public void setDetail(List<TrainChart> detail) {
        this.detail = detail;
    }
}
