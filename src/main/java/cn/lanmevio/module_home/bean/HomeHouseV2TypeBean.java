/*
 * Pairs a display title with a string value; HomeModel builds fixed lists of these.
 */
package cn.lanmevio.module_home.bean;

public class HomeHouseV2TypeBean {
	public String title;
	public String val;

}
