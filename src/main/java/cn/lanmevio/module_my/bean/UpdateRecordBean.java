/*
 * One page of a customer's follow-up records, with totals for paging.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 客户的跟进记录
 */
public class UpdateRecordBean {
    public int total;
    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {
        public long id;
        public long customer_id;
        /** 跟进方式：13 电话，14 微信，15 面议，16 短信，17 其他 */
        public double type_dict_id;
        public String ctime;
        /** 1：可以修改 */
        public double is_save;
        /** 跟进人 */
        public String agent__name;
        /** 跟进类型 */
        public String step_name;
        public String demand_name;
        public String contact_name;
        public String content;
        /** 下次跟进时间 */
        public String fllow_time;
        /** 修改后的跟进时间 */
        public String update_time;
    }
}
