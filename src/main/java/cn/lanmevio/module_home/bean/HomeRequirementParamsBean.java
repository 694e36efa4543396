/*
 * Holds the selected requirement options as lists, plus two flags.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

// 选房需求
public class HomeRequirementParamsBean {

    // 选房需求-户型
    public List<String> jushi;
    // 选房需求-总价
    public List<List<Integer>> price;
    // 选房需求-意向区域
    public List<String> regions;

    /**
     * The two flags are independent; nothing here keeps them consistent with the lists.
     */
    public boolean hasSelectSingle;
    public boolean hasSelectMultiple;

}
