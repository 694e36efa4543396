/*
 * Plain data holder with two public int fields, gw and gw_interval.
 */
package cn.lanmevio.module_main.bean;

public class AppConfigResultBean {
    public int gw;

    public int gw_interval;
}
