/*
 * Reports a download as a log event: the duration and byte count become dd and db query pairs, are
 * URL-encoded, are passed with the fixed code 3005 to PublicPraram to build the final URL, and are
 * then sent through EventUtils.
 */
package com.alivc.videochat.player.logreport;

import android.content.Context;

public class DownloadEvent {
	
	public static class DownloadEventArgs {
		long downloadDuraion;
		
		long downloadBytes;
	}
	
	public static void sendEvent(DownloadEventArgs args, Context context) {
		// and add the argumetns
		String argStr = getArgsStr(args);
		
		PublicPraram publicPraram = new PublicPraram(context);
		String urlBase = publicPraram.getFinalUrl("3005", argStr);
		
		EventUtils.sendUrl(urlBase);
	}
	
	/**
	 * For example, a duration of 120 and 4096 bytes give dd=120&db=4096, which is encoded as one
	 * string.
	 */
	private static String getArgsStr(DownloadEventArgs eventArgs) {
		StringBuilder sb = new StringBuilder();
		
		// 下载耗时
		sb.append("dd=").append(eventArgs.downloadDuraion).append("&");
		// 下载大小
		sb.append("db=").append(eventArgs.downloadBytes);
		
		String argStr = EventUtils.urlEncode(sb.toString());
		return argStr;
	}

}
