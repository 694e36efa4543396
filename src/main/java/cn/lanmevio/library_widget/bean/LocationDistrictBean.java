/*
 * A district node with its street children, string ids and counts, a checked flag and a selectNum
 * counter.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class LocationDistrictBean {
    public List<LocationStreetBean> childs;
    public String house_total;
    public String id;
    public boolean isChecked;
    public String level;
    public String name;
    public String parent_id;
    public int selectNum;
}
