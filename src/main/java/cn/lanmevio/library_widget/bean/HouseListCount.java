/*
 * Two counts kept as strings: all and week.
 */
package cn.lanmevio.library_widget.bean;

public class HouseListCount {
    public String all;
    public String week;
}
