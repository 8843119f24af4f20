/*
 * Two flows: init delivers a StatusBean or a message string, and submit succeeds with no payload
 * or fails with a message string. getArrowLineList passes an ArrayList of ArrowLoadBean.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.entity.StatusBean;

import java.util.ArrayList;

public interface UpArrowView extends BaseErrorPageView {
    void initSuccess(StatusBean statusBean);
    void initFail(String msg);
    void getArrowLineList(ArrayList<ArrowLoadBean> list);
    void submitSuccess();
    void submitFail(String msg);
}
