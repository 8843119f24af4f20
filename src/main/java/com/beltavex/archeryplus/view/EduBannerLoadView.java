package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.EduBannerEntity;

/**
 * Teaching home banner; failures carry a code and a message.
 */
public interface EduBannerLoadView extends BaseTipsView {
    void getEduBannerSuccess(EduBannerEntity entity);

    /**
     * Unlike most views here, the error brings the message with the code.
     */
    void getEduBannerError(int code, String msg);
}
