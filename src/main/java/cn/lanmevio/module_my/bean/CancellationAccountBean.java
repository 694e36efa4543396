/*
 * Carries the message string returned when an account is cancelled.
 */
package cn.lanmevio.module_my.bean;

/**
 *  注销账户
 * 返回信息
 */

public class CancellationAccountBean {
     public String msg;
}
