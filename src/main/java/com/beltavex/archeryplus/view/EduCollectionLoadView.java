package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.EduCollectionEntity;

/**
 * Collected courses list; failures go to the error page.
 */
public interface EduCollectionLoadView extends ErrorPageView {
    /**
     * Success only; any error display comes from the inherited ErrorPageView methods.
     */
    void getEduCollectionSuccess(EduCollectionEntity entity);
}
