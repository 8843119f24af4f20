package com.beltavex.archeryplus.base;

/**
 * Server addresses and app keys. The server comes from the setting (System property)
 * "archery.server", e.g. "http://127.0.0.1:8080/", and defaults to this machine; web pages are
 * paths on that server. Keys are placeholders: nothing here is a real account.
 */
public class Url {

    /**
     * The property is read once, when Url is first loaded. Setting "archery.server" after that
     * changes nothing.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    /**
     * Server address without the trailing "/", so callers can append "/static/..." to it.
     */
    public static final String SERVER_URL = trimSlash(System.getProperty("archery.server", DEFAULT_SERVER));

    /**
     * Host of the web pages (rules, rankings), the same server.
     */
    public static final String PreFix = SERVER_URL;

    public static final String SERVICE_PROTOCAL = SERVER_URL + "/static/protocol/service.html";
    public static final String PRIVACY_PROTOCAL = SERVER_URL + "/static/protocol/privacy.html";
    public static final String VIP_PROTOCAL = SERVER_URL + "/static/protocol/vip.html";
    public static final String RATING_URL = SERVER_URL + "/static/rule/rating.html";
    public static final String ARENA_RULE = SERVER_URL + "/static/rule/arena.html";
    public static final String BOUNTY_RULE = SERVER_URL + "/static/rule/bounty.html";
    public static final String GYM_RULE = SERVER_URL + "/static/rule/gym.html";
    public static final String RAIWEI_URL = SERVER_URL + "/static/rule/paiwei.html";

    /**
     * Object storage (OSS) endpoint the upload code gives its client, from the setting (System
     * property) "archery.oss"; the stand-in server sets it to itself. Defaults to the cloud
     * endpoint that code names.
     */
    public static final String OSS_ENDPOINT = System.getProperty("archery.oss", "https://oss-cn-shanghai.aliyuncs.com");

    /**
     * WeChat open-platform app id and secret (placeholders).
     */
    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_SECRET = "00000000000000000000000000000000";

    private static String trimSlash(String url) {
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
