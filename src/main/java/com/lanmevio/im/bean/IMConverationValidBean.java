/*
 * Holds a validity flag as an int, plus a message string.
 */
package com.lanmevio.im.bean;

public class IMConverationValidBean {
    public int is_valid;
    public String msg;
}
