/*
 * Gives the customer's own phone first, then named contacts with their own numbers.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 报备客户的联系方式：客户手机号，以及可拨打的联系人
 */
public class NoticeContactListBean {
    public String phone;
    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public String phone;
    }
}
