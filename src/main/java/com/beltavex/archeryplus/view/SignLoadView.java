/*
 * Two flows, sign info and sign, each with an error that passes an int and a message string;
 * getSignInfoSuccess is the only one that carries data, a SignEntity.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.sign.SignEntity;

public interface SignLoadView extends BaseTipsView {
    void getSignInfoSuccess(SignEntity signEntity);
    void getSignInfoError(int exception,String errorMsg);
    void signSuccess();
    void signError(int exception,String errorMsg);
}
