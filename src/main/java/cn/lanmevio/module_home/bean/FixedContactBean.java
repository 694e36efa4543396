/*
 * Holds a title and the four_zero_zero string for one fixed contact entry.
 */
package cn.lanmevio.module_home.bean;

public class FixedContactBean {
	public String four_zero_zero;
	public String title;

}
