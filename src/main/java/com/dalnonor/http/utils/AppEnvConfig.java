/*
 * Keeps the API and web base addresses as mutable static strings that the rest of the app reads.
 * init picks a pair of addresses by environment. A non-empty hhfp.backend system property then
 * replaces both, and it is applied at class load and again at the end of each init. Static
 * constants elsewhere that copy these values keep the pair that was current when they copied it.
 */
package com.dalnonor.http.utils;

public class AppEnvConfig {

    /**
     * In each hard-coded pair, BASE_URL ends with a slash and WEB_BASE_URL does not.
     */
    public static String BASE_URL = "https://api.house-site.example/";

    public static String WEB_BASE_URL = "https://www.house-site.example";

    /**
     * A setting that points both URLs at another server, e.g. the backend stand-in on this machine:
     * the system property hhfp.backend ("http://127.0.0.1:8080"). Read when this class loads and
     * after every init, so it wins over the environment's hosts; without it they hold.
     */
    public static final String BACKEND_SETTING = "hhfp.backend";

    static {
        useBackendSetting();
    }

    private static void useBackendSetting() {
        String backend = System.getProperty(BACKEND_SETTING);
        if (backend == null || backend.isEmpty()) {
            return;
        }
        // Strips one trailing slash, so WEB_BASE_URL joins cleanly with paths that start with a
        // slash. BASE_URL then gets exactly one slash back; a value ending in two slashes keeps
        // one.
        WEB_BASE_URL = backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
        BASE_URL = WEB_BASE_URL + "/";
    }

    public static void init(AppEnv appEnv) {
        // A null appEnv makes this switch throw a NullPointerException before either field
        // changes.
        switch (appEnv) {
            case DEV:
                BASE_URL = "https://devapi.house-site.example/";
                WEB_BASE_URL = "https://devm.house-site.example";
                break;
            case TEST:
            // Both of these values share one address pair.
            case TEST7890:
                BASE_URL = "https://testapi.house-site.example/";
                WEB_BASE_URL = "https://test.house-site.example";
                break;
            case TESTAPP:
                BASE_URL = "https://testappapi.house-site.example/";
                WEB_BASE_URL = "https://testapp.house-site.example";
                break;
            case TEST2020:
                BASE_URL = "https://test2020api.house-site.example/";
                WEB_BASE_URL = "https://test2020.house-site.example";
                break;
            case PRE:
                BASE_URL = "https://preapi.house-site.example/";
                WEB_BASE_URL = "https://prep.house-site.example";
                break;
            case PROD:
                BASE_URL = "https://api.house-site.example/";
                WEB_BASE_URL = "https://www.house-site.example";
                break;
            default:
                // 没有特殊环境配置的，都指向生产环境
                BASE_URL = "https://api.house-site.example/";
                WEB_BASE_URL = "https://www.house-site.example";
                break;
        }
        // Re-applied last so the property overrides whichever pair the switch chose.
        useBackendSetting();
    }
}
