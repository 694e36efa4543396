/*
 * Holds a tab's type string and an int marker; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class HouseDetailsTabBean {
    public String type;
    public int marker;
}
