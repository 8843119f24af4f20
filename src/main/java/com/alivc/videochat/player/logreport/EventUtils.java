package com.alivc.videochat.player.logreport;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a player log report (a GET of the url) off the calling thread.
 */
public class EventUtils {

	public static void sendUrl(final String url) {
		// An empty url is what getFinalUrl returns when no server is set, so nothing is sent.
		if (url == null || url.isEmpty()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(5000);
					// Reading the response code is what actually sends the request.
					connection.getResponseCode();
					connection.disconnect();
				} catch (Exception e) {
					// a lost report is not an error of the player
				}
			}
		}).start();
	}

	public static String urlEncode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this fallback should not be reached.
			return str;
		}
	}
}
