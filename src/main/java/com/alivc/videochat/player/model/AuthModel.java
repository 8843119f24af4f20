/*
 * Plain bean holding a switch list and the log report address; the setters store any value, null
 * included, without checks.
 */
package com.alivc.videochat.player.model;

public class AuthModel {

	private SwithList switchList;
	
	/**
	 * 上报地址
	 */
	private String logURL;

	public SwithList getSwitchList() {
		return switchList;
	}

	public void setSwitchList(SwithList switchList) {
		this.switchList = switchList;
	}

	public String getLogURL() {
		return logURL;
	}

	public void setLogURL(String logURL) {
		this.logURL = logURL;
	}
	
}
