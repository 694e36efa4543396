/*
 * A filter tag with val, param and tag_name strings; it has no logic.
 */
package cn.lanmevio.module_fast.bean;

public class NewHouseTitleBean {

    /**
     * val : 1
     * param : 1
     * tag_name : 不限总价？
     */

    public String val;
    public String param;
    public String tag_name;
}
