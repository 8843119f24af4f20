package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.EduEntity;

/**
 * Course list by type; failures go to the error page.
 */
public interface EduLoadView extends ErrorPageView {
    /**
     * Only the success case is declared; errors use the inherited error page.
     */
    void getEduListSuccess(EduEntity entity);
}
