/*
 * A label that pairs an int id with a title.
 */
package cn.lanmevio.library_widget.bean;

public class LabelBean {
    public int id;
    public String title;
}
