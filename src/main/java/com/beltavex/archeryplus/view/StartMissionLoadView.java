/*
 * Mission-start outcomes: the MissionBean on success, or an int with an error message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.http.request.MissionBean;

public interface StartMissionLoadView extends BaseTipsView {
    void startMissionSuccess(MissionBean missionBean);
    void startMissionError(int exception,String errorMsg);
}
