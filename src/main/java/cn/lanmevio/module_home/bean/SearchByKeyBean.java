/*
 * Holds one keyword search hit with its id, title, numeric type and type name.
 */
package cn.lanmevio.module_home.bean;

public class SearchByKeyBean {
	public String attr;
	public int id;
	public String title;
	public int type;
	public String type_name;

}
