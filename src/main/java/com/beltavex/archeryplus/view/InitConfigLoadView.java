package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.InitEntity;

/**
 * App start configuration; 401 means the token is no longer valid.
 */
public interface InitConfigLoadView extends BaseLoadView {
    void initConfigSuccess(InitEntity initEntity);

    /**
     * Takes only the code; 401 is the invalid-token case.
     */
    void initConfigError(int code);
}
