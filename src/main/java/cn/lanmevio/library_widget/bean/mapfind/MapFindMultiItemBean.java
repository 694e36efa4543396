/*
 * One selectable menu option: a display name, the value sent for filtering, and its checked and
 * locked-checked flags.
 */
package cn.lanmevio.library_widget.bean.mapfind;

/**
 * 项数据
 */
public class MapFindMultiItemBean {
    public String name;//项名称
    public String val;//筛选需要值
    public boolean isChecked;
    public boolean isLockChecked;//锁定选定状态
}
