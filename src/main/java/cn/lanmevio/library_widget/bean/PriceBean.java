package cn.lanmevio.library_widget.bean;

import java.util.List;

public class PriceBean {
    public String name;//本身名字(展示)
    /**
     * isLockChecked is reset by clearMenuChecked, but isChecked is left unchanged.
     */
    public List<Integer> val;//对应的value值集合(搜索参数)

    //自定义标记字段
    public boolean isChecked;//是否条件已选中
    public boolean isLockChecked;//是否条件已锁定选中
}
