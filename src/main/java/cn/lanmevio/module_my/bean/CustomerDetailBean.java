/*
 * Plain data holder for one customer's detail record, with nested holders for the latest follow-up
 * entry, contacts, cooperators and demands. Most scalar values are strings, with a few ints and
 * one boolean. Nested objects and lists are not initialised here, so any of them may be null.
 * getCooperationName is the only logic and reads just the cooperation list.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

public class CustomerDetailBean {

    public String id;
    public String import_id;
    public String uid;
    public String agent_id;
    public String agent_id_old;
    public String phone;
    public String tel;
    public String wechat;
    public String qq;
    public String remark;
    public String create_uid;
    public String realname;
    public int sex;
    public String phone_import;
    public String user_import;
    public String user_reg;
    /**
     * Holds a single follow-up entry rather than a list; code reading it must allow for null,
     * since nothing here initialises it.
     */
    public LastInfoBean last_info;
    public String state;
    public String state_time;
    public String sales_line_step_name;
    public String level;
    public String is_has_phone;
    public String type;
    public String type_name;
    public String is_high_sea;
    public String high_seas_time;
    public String customer_contact_id;
    public String customer_demand_id;
    public String last_fllow_id;
    public String create_name;
    public String allocation_status;
    public String customer_from_id;
    public String customer_from_name;
    public String id_code;
    public String agent_type;
    public String agent_type_name;
    public String agent_name;
    public String delete_admin_uid;
    public String contract_nums;
    public String closing_nums;
    public String cooperation_agent_id1;
    public String cooperation_agent_id2;
    public String cooperation_agent_id3;
    public String cooperation_agent_id4;
    public String cooperation_agent_id5;
    public String agent_name_old;
    public String department_old;
    public String department_name;
    public String modify_time;
    public String ctime;
    public String is_delete;
    public String modify_uid;
    public boolean cooperation_old;
    public int is_phone;
    public int is_tel;
    public int is_wechat;
    public int is_qq;
    /**
     * The three lists start as null; getCooperationName checks cooperation for null, and callers
     * reading contact or demand need the same guard.
     */
    public List<ContactBean> contact;
    public List<CooperationBean> cooperation;
    public List<DemandBean> demand;

    public static class LastInfoBean {

        public String id;
        public String content;
        public String update_time;
        public String ctime;
        public String fllow_time;
        public String demand_id;
        public String customer_id;
        public String content_type;
        public String sales_line_step_id;
        public String step_name;
        public String demand_name;
    }

    /**
     * One demand per entry; fields such as region_1 or jushi_dict_id sit beside a list of id/name
     * or id/title pairs and a string ending in _app, so the raw value and its companion forms
     * travel together.
     */
    public static class DemandBean {

        public int id;
        public int no;
        public String xiaoqu_infos_app;
        public String jushi_dict_id;
        public String region_1;
        public String region_2;
        public String region_app;
        public int house_type_id;
        public String price_min;
        public String price_max;
        public String area_min;
        public String area_max;
        public String motivation_dict_id;
        public String pay_type;
        public String pay_money;
        public String pay_time;
        public String state;
        public String title;
        public String house_id;
        public int customer_id;
        public String create_name;
        public String create_uid;
        public String ctime;
        public String modify_time;
        public String state_time;
        public String jushi_name_app;
        public String pay_type_name;
        public String price_app;
        public String area_app;
        public String xiaoqu_id;
        public String pay_time_name;
        public String pay_money_name;
        public String house_type_name;
        public String step_name;
        public String motivation_name_app;
        public String house_infos_app;
        public String agent_id;
        public List<Region1NameBean> region_1_name;
        public List<Region2NameBean> region_2_name;
        public List<JushiNameBean> jushi_name;
        public List<MotivationNameBean> motivation_name;
        public List<XiaoquInfosBean> xiaoqu_infos;
        public List<HouseInfosBean> house_infos;

        /**
         * Six small pair types follow, each holding a string id with either a name or a title;
         * none has behaviour.
         */
        public static class Region1NameBean {

            public String id;
            public String name;
        }

        public static class Region2NameBean {

            public String id;
            public String name;
        }

        public static class JushiNameBean {

            public String id;
            public String title;
        }

        public static class MotivationNameBean {

            public String id;
            public String title;
        }

        public static class XiaoquInfosBean {

            public String id;
            public String title;
        }

        public static class HouseInfosBean {

            public String id;
            public String title;
        }
    }

    /**
     * is_phone is an int while phone is a string, so a contact row carries the number and a
     * separate numeric value beside it.
     */
    public static class ContactBean {

        public String id;
        public String name;
        public String no;
        public String phone;
        public int is_phone;
        public String title;
    }

    /**
     * Each entry's full_name is what getCooperationName joins.
     */
    public static class CooperationBean {

        public String id;
        public String customer_id;
        public String full_name;
        public String agent_id;
        public String uid;
        public String is_high_sea;
        public String ctime;
        public String utime;

    }

    /**
     * 获取协作人名字
     */
    public String getCooperationName() {
        // A null list yields an empty string, so callers can display the result without a null
        // check.
        if (cooperation == null) {
            return "";
        }
        // Names are appended back to back with no separator: entries named Ann and Bo produce
        // AnnBo, and a list with no entries yields an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cooperation.size(); i++) {
            CustomerDetailBean.CooperationBean customerCooperator = cooperation.get(i);
            // Null entries are skipped, but a non-null entry whose full_name is null is appended
            // as the four letters null, as StringBuffer does for a null String.
            if (customerCooperator != null) {
                sb.append(customerCooperator.full_name);
            }
        }
        return sb.toString();
    }
}
