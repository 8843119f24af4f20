/*
 * Callbacks for three chart loads, by date, week and month, each returning a TrainChartEntity; the
 * only error hook declared for them is getChartError, which takes an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainChartEntity;

public interface ChartView extends BaseTipsView {
    void getChartDateSuccess(TrainChartEntity entity);

    void getChartWeekSuccess(TrainChartEntity entity);

    void getChartMonthSuccess(TrainChartEntity entity);

    void getChartError(int code);
}
