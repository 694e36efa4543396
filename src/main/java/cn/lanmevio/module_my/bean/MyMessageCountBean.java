/*
 * Carries a single int total for the message count.
 */
package cn.lanmevio.module_my.bean;

/**
 * 消息数量
 */

public
class MyMessageCountBean {

    public int total;
}
