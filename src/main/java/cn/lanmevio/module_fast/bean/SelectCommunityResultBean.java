/*
 * One page of community entries together with the total number of pages.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class SelectCommunityResultBean {

    public int page_nums;
    public List<SelectCommunityBean> list;
}
