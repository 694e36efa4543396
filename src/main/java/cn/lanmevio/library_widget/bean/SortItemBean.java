package cn.lanmevio.library_widget.bean;

/**
 * 排序列表选择
 */
public class SortItemBean {

    public String name;//本身名字(展示)
    public String orderby, ordertype;//(排序)value--分别对应接口的两个字段
    public int val;


    //自定义标记字段
    public boolean isChecked;//是否条件已选中
    /**
     * search_orderby entries are not reset by clearMenuChecked, so both flags keep their values.
     */
    public boolean isLockChecked;//是否条件已锁定选中
}
