package cn.lanmevio.module_my.bean;

/**
 * 这是一个列表的 tab bean
 * 成交周期 等，如果列表需要的tab 字段是和 这个实体类一样则可以使用此实体类
 */

public class ListTabBean {
    public String name;
    public int  id;
    /**
     * isCheck marks the selected tab. name and id describe each tab.
     */
    public boolean  isCheck;
}
