/*
 * Holds one message-system tab: its title, unread count and type code.
 */
package cn.lanmevio.module_my.bean;

/**
 * 消息系统Tab
 */

public class MessageTabBean {
    public String title;
    public int unread_total;
    public int type;
}
