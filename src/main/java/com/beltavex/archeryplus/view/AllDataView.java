/*
 * Callbacks that deliver an AllData result or an integer error code, plus tip and dialog hooks.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.AllData;

public interface AllDataView extends BaseTipsView {
    void getAllDataSuccess(AllData data);

    void getAllDataError(int errorCode);
}
