/*
 * A single success callback delivering an InfoEntity, on top of NewsLoadView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

public interface NewsView extends NewsLoadView {
    void getNewsSuccess(InfoEntity news);
}
