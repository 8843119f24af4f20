/*
 * Wraps an array of Switch beans, stored and returned without copying.
 */
package com.alivc.videochat.player.model;

public class SwithList {

	private Switch[] mSwitch;

	public Switch[] getSwitch() {
		return mSwitch;
	}

	public void setSwitch(Switch[] mSwitch) {
		this.mSwitch = mSwitch;
	}
}
