package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.entity.live.LiveAndTeachEntity;

/**
 * Live and teaching home: recommended lives and the training course list.
 */
public interface LiveAndTeachView extends ErrorPageView {
    /**
     * The two home loads report separately, each through its own callback.
     */
    void getLiveHomeSuccess(LiveAndTeachEntity entity);

    void getTrainHomeSuccess(EduEntity eduEntity);
}
