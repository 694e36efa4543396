/*
 * Plain data holder with an icon string, a title string and an int nums.
 */
package cn.lanmevio.module_main.bean;

public class MyCommonGridBean {
    public String icon;
    public String title;
    public int nums;
}
