/*
 * Describes one personal-center menu cell: its icon key, title and count.
 */
package cn.lanmevio.module_my.bean;

public class MyCommonGridBean {
    public String icon;
    public String title;
    public int    nums;
}
