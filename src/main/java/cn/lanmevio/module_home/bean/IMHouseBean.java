/*
 * Holds a house summary: a long id, price, area and text fields as strings, and state and stage as
 * ints.
 */
package cn.lanmevio.module_home.bean;

public class IMHouseBean {
	public long id;
	public String title;
	public String begin_price;
	public String begin_avg_price;
	public String market_price;
	public String market_avg_price;
	public String face;
	public String house_type;
	public String cover_url;
	public String area;

	public int state;
	public int stage;

}
