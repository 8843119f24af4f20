package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.IdBean;

/**
 * Course evaluation result: the text, the score and the id of the new evaluation.
 */
public interface ElevateCourseLoadView extends BaseTipsView {
    /**
     * Returns the submitted text and score along with the new evaluation id.
     */
    void elevateSuccess(String content, int score, IdBean bean);

    void elevateError(int code, String msg);
}
