package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.drygoods.DrygoodsDetailEntity;

/**
 * Dry goods detail; the error carries the response code.
 */
public interface DrygoodsDetailLoadView extends BaseTipsView {
    void getDrygoodsDetailSuccess(DrygoodsDetailEntity entity);

    /**
     * Receives the response code alone; no message text is passed.
     */
    void getDrygoodsError(int code);
}
