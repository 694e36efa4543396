/*
 * Holds a single int total, which is 0 until it is set.
 */
package cn.lanmevio.module_home.bean;

public class MessageCountBean {

	public int total;

}
