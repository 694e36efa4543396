/*
 * Holds a single integer count, total, as a plain public field.
 */
package com.lanmevio.im.bean;

public class MessageCountBean {

    public int total;
}
