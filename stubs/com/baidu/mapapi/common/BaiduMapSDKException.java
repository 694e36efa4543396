/*
 * Stands in for Baidu map SDK's start failure (com.baidu.mapapi.common.BaiduMapSDKException), which no
 * registry serves.
 */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
