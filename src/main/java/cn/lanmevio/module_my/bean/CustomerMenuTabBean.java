package cn.lanmevio.module_my.bean;

/**
 * 客户筛选的一个标签
 */
public class CustomerMenuTabBean {
    /** 固定标题 */
    public String title;
    /** 选了条件后显示的标题 */
    public String variableTitle;
    /** 是否选了条件 */
    public boolean isUsed;
}
