/*
 * Holds the current timestamp reported by the server.
 */
package cn.lanmevio.module_clock.bean;

/**
 * 服务器当前时间
 */

public class ServiceTimeBean {
    public long now_time;//服务器时间戳
}
