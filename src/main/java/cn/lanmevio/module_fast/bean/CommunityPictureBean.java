/*
 * Holds one page of community pictures, with a page_nums count beside the list; no logic.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class CommunityPictureBean {

    public int page_nums;
    public List<DetailsPictureBean> list;
}
