/*
 * Declares no fields, so an instance carries no data.
 */
package cn.lanmevio.module_my.bean;

public class MessageReadBean {
}
