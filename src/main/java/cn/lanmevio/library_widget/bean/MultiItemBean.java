package cn.lanmevio.library_widget.bean;

import java.util.List;

public class MultiItemBean {

    public String name;//本身名字(展示)
    public int val;//对应的value值(搜索参数)
    /**
     * Used instead of val when one option maps to more than one value.
     */
    public List<Integer> val2;//户型专用，有的val有2值


    //自定义标记字段
    public boolean isChecked;//是否条件已选中
    public boolean isLockChecked;//是否条件已锁定选中
}
