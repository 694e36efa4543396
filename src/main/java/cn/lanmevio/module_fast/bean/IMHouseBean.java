/*
 * Holds a house summary: id, title, cover, area, price strings, and int state and stage. It has
 * the same fields and types as FastIMHouseBean, in a different order.
 */
package cn.lanmevio.module_fast.bean;

public class IMHouseBean {

    public long id;
    public String title;
    public String cover_url;
    public String face;
    public String area;
    public String market_avg_price;
    public String market_price;
    public String begin_avg_price;
    public String begin_price;
    public String house_type;
    public int state;
    public int stage;
}
