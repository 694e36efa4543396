/*
 * One page of the customer list: totals for paging, then one ListBean per customer row.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 我的客户列表
 */
public class CustomerBean {
    public int total;
    public int page_nums;
    public List<ListBean> list;

    /**
     * Names, codes and times all arrive as display strings; only the ids and sex are numbers.
     */
    public static class ListBean {
        public long id;
        public String id_code;
        public long agent_id;
        public String realname;
        public int sex;
        public String phone;
        public String level;
        public String customer_from_name;
        public String type_name;
        public String step_name;
        public String state_time;
        public String last_fllow_time;
        public String agent_name;
    }
}
