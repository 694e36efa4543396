/*
 * A single-choice option with an id, a display name and a check flag.
 */
package cn.lanmevio.library_widget.bean;

/**
 * 单选菜单
 */
public class SingleMenuBean {
    public String id;
    public String name;

    //自定义标记字段
    public boolean isChecked;//是否条件已选中

}
