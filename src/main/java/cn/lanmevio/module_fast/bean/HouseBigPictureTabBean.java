/*
 * Holds a tab's name with its index, num and type int values; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class HouseBigPictureTabBean {
    public String name;
    public int index;
    public int num;
    public int type;
}
