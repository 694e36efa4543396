/*
 * Pairs a title with an ArrayList of Integer values, with no logic.
 */
package cn.lanmevio.module_home.bean;

import java.util.ArrayList;

public class HomeHouseTypeBean {
	public String title;
	public ArrayList<Integer> val;

}
