/*
 * Callbacks for a recommend list and for one info detail, plus an error code for the recommend
 * request.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.RecommendEntity;

public interface RecommendView extends ErrorPageView {
    void getRecommendSuccess(RecommendEntity recommendEntity);
    void getInfoDetailSuccess(Info info);
    void getRecommendError(int code);

}
