package com.dalnonor.http.utils;

/**
 * The server environments AppEnvConfig.init can point the app at.
 */
public enum AppEnv {
    DEV,
    TEST,
    TEST7890,
    TESTAPP,
    TEST2020,
    PRE,
    PROD
}
