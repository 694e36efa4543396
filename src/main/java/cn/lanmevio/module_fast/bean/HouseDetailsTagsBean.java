/*
 * A single house tag: the numeric tag_id with its display tag_name; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class HouseDetailsTagsBean {

    public long tag_id;
    public String tag_name;
}
