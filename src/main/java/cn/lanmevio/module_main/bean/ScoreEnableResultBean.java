/*
 * Plain data holder with two public int fields, is_show_core and is_close.
 */
package cn.lanmevio.module_main.bean;

public class ScoreEnableResultBean {

    public int is_show_core;
    public int is_close;
}
