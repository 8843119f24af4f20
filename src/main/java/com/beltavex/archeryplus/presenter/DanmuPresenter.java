/*
 * Presenter contract with two calls keyed by live id; sending also passes an int size.
 */
package com.beltavex.archeryplus.presenter;

public interface DanmuPresenter extends BasePresenter {

    void getDanmu(String liveId);

    void sendDanmu(String liveId,int size);
}
