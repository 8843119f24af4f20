/*
 * Bounty video submission outcomes: the MissionBean on success, or an int on error.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.http.request.MissionBean;

public interface SubmmitBountyVideoLoadView extends BaseTipsView {
    void submmitBountyVideoSuccess(MissionBean missionBean);
    void submmitError(int exception2);
}
