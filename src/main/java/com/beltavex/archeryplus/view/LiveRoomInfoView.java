/*
 * Live-room info callbacks: success delivers a list of Live entries, and messages go through
 * showTips.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.Live;

import java.util.List;

public interface LiveRoomInfoView extends BaseView {

    void getLiveRoomSuccess(List<Live> live);
    void showTips(String tips);
}
