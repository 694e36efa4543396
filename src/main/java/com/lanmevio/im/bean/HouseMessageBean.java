/*
 * Holds a house-message summary: unread total, time, title, content and cmd.
 */
package com.lanmevio.im.bean;

public class HouseMessageBean {
    public int unread_total;
    public String time;
    public String title;
    public String content;
    public String cmd;
}
