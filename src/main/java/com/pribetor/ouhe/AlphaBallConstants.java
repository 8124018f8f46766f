package com.pribetor.ouhe;

/**
 * Server addresses, API result codes and a few app-wide flags.
 */
public class AlphaBallConstants {

    public static String SERVER_URL;
    public static String SERVER_URL_BASE;
    public static String SERVER_COMMUNITY_URL;
    public static String SERVER_COMMUNITY_URL_BASE;
    public static String APK_CHANNEL;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String API_SUCCESS_CODE = "200";
    // token 过期，可刷新
    public static final String API_ERROR_CODE_USER_NOT_LOGIN = "401";
    // 需要重新登录
    public static final String API_ERROR_CODE_USER_NEED_LOGIN = "402";
    // 权限不足（未购买）
    public static final String API_ERROR_CODE_USER_LOWER_PRIRITY = "403";
    // 钻石不足
    public static final String API_ERROR_CODE_DIAMOND_MISS = "405";

    // 最近一次支付记录，支付结果页查询用
    public static String PAY_RECORDID = "";
    public static int PAY_RECORD_TYPE = -1;

    public static boolean DARENBAOJING = false;
    public static boolean COMMUNITYREFRESH = false;

    /**
     * With the system property ouhe.server (e.g. "http://127.0.0.1:8080/") set, every server URL
     * points at it; the community API lives under "community/".
     */
    public static void useServerSetting() {
        String server = System.getProperty("ouhe.server");
        if (server == null || server.isEmpty()) {
            return;
        }
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        SERVER_URL = server;
        SERVER_URL_BASE = server;
        SERVER_COMMUNITY_URL = server + "community/";
        SERVER_COMMUNITY_URL_BASE = server;
    }
}
