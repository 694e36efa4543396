/*
 * Holds a single integer ErrorCode, which is zero until something sets it.
 */
package com.lanmevio.im.bean;

public class SendResultBean {

    public int ErrorCode;
}
