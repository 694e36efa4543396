/*
 * Plain data holder for one house summary, with prices and area kept as strings and stage and
 * state as numeric codes.
 */
package cn.lanmevio.module_fact.bean;

public class FactIMHouseBean {

    public long id;
    public String title;
    public int stage;

    public int state;

    public String area;

    public String begin_avg_price;
    public String cover_url;
    public String face;
    public String house_type;
    public String begin_price;
    public String market_avg_price;
    public String market_price;
}
