/*
 * Tab entry with id, display name and whether it is checked.
 */
package cn.lanmevio.module_fact.bean;

public class FactListTabBean {
    public int id;
    public String name;
    public boolean isCheck;
}
