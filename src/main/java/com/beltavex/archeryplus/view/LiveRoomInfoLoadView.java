package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.Live;

import java.util.List;

/**
 * Live rooms of a battle; success carries the list of lives.
 */
public interface LiveRoomInfoLoadView extends BaseTipsView {
    /**
     * Gets a plain List of lives rather than a wrapper entity.
     */
    void getLiveRoomSuccess(List<Live> lives);
}
