package com.alivc.videochat.player.logreport;

import android.content.Context;

/**
 * Common parameters of a player log report: the app package and the report address of the event.
 * The address is the app's server setting ("archery.server"); without it nothing is sent.
 */
public class PublicPraram {

	private final String packageName;

	public PublicPraram(Context context) {
		this.packageName = context == null ? "" : context.getPackageName();
	}

	public String getFinalUrl(String eventId, String argStr) {
		// The server value is joined directly before "log/player", so it must end with a slash.
		String server = System.getProperty("archery.server", "");
		if (server.isEmpty()) {
			return "";
		}
		// Only the package name is encoded here. eventId and argStr go in exactly as given.
		return server + "log/player?event=" + eventId + "&app=" + EventUtils.urlEncode(packageName) + "&args=" + argStr;
	}
}
