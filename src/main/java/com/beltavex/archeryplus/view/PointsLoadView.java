/*
 * Delivers the PointsEntity result; other messages go through BaseTipsView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.sign.PointsEntity;

public interface PointsLoadView extends BaseTipsView {
    void getPointsSuccess(PointsEntity pointsEntity);
}
