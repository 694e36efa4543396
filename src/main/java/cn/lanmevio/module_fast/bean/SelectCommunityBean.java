/*
 * Holds one community entry: id, title, price text, price type and two region names.
 */
package cn.lanmevio.module_fast.bean;

public class SelectCommunityBean {

    public String id;
    public String title;
    public String attr_trans_price;
    public int attr_trans_price_type;
    public String region_1_name;
    public String region_2_name;
}
