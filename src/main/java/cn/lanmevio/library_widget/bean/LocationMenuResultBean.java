/*
 * A named location selection whose value is a list of string lists.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class LocationMenuResultBean {
    public String name;
    public List<List<String>> value;
}
