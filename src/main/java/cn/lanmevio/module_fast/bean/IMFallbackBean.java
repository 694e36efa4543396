/*
 * Pairs a scene string with a string extra; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class IMFallbackBean {
    public String scene;//场景类型
    public String extra;//额外信息
}
