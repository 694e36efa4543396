/*
 * Tab entry with id, numeric type and display name.
 */
package cn.lanmevio.module_fact.bean;

public class FactTabBean {
    public int id;
    public int type;
    public String name;
}
