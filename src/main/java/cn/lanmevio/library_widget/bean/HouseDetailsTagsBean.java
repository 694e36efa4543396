/*
 * A tag whose tag_id is a long, unlike the String ids in the list tag types.
 */
package cn.lanmevio.library_widget.bean;

public class HouseDetailsTagsBean {
    public long tag_id;
    public String tag_name;
}
