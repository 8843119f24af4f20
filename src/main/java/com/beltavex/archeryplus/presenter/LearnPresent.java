/*
 * Presenter contract with one call taking a course type, a class id and a channel string.
 */
package com.beltavex.archeryplus.presenter;

public interface LearnPresent extends BasePresenter {

    void learnEdu(int courseType,int classId,String agoraChannel);
}
