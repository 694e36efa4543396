/*
 * A tab with a title, a variableTitle and an isUsed flag.
 */
package cn.lanmevio.library_widget.bean;

public class HouseTabBean {
    public boolean isUsed;
    public String title;
    public String variableTitle;
}
