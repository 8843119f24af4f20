/*
 * Delivers the list of MineEdu items to a screen with an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.MineEdu;

import java.util.List;

public interface MineEduLoadView extends BaseErrorPageView {
    void getMineEduSuccess(List<MineEdu> mineEdus);
}
