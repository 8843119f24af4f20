/*
 * Medal fetch outcome: a MedalBean on success. Its getinfoError(int) has the same signature as
 * UserHomeoageView's.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.medal.MedalBean;

public interface UserMedalsView extends BaseLoadView {
    void getMedalsSuccess(MedalBean medalBean);
    void getinfoError(int errorCode);
}
