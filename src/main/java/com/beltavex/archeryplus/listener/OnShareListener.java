/*
 * Share-result callbacks covering success, cancellation, and an error with its integer code.
 */
package com.beltavex.archeryplus.listener;

public interface OnShareListener {

	public void onShareSuccess();

	public void onShareCancel();

	public void onShareError(int errorCode);

}
