/*
 * Plain bean for one feature switch, holding its function name, state and id as strings with no
 * checks.
 */
package com.alivc.videochat.player.model;

/**
 * 开关相关消息
 *
 */
public class Switch {

	private String functionName; // 功能名称
	/**
	 * Any string is accepted; no set of allowed states is enforced here.
	 */
	private String state; // 状态
	private String switchId; // 多个相同功能可能还需要通过id来识别

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSwitchId() {
		return switchId;
	}

	public void setSwitchId(String switchId) {
		this.switchId = switchId;
	}

}
