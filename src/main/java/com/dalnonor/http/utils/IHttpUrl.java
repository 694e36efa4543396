package com.dalnonor.http.utils;

/**
 * Interface fields are set once, when the interface is first used, from AppEnvConfig.BASE_URL.
 */
public interface IHttpUrl {
    String BASE_URL = AppEnvConfig.BASE_URL;
}
