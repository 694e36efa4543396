/*
 * Holds a house summary as plain fields, with prices and area kept as strings; it has the same
 * fields and types as IMHouseBean.
 */
package cn.lanmevio.module_fast.bean;

public class FastIMHouseBean {

    public long id;
    public int stage;
    public int state;
    public String title;
    public String cover_url;
    public String face;
    public String area;
    public String market_avg_price;
    public String market_price;
    public String begin_avg_price;
    public String begin_price;
    public String house_type;
}
