/*
 * An empty class with no fields, methods or behaviour.
 */
package com.lanmevio.im.bean;

public class MessageReadBean {
}
