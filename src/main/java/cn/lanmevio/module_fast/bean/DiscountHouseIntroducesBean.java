/*
 * A single name and value pair of strings; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class DiscountHouseIntroducesBean {
    public String name;
    public String value;
}
