/*
 * A selectable region option with an id, a display name and a check flag.
 */
package cn.lanmevio.library_widget.bean;

public class RegionBean {
    public String id;
    public String name;//本身名字(展示)


    //自定义标记字段
    public boolean isChecked;//是否条件已选中
}
