/*
 * Holds the option list for each selector of the follow-up form, plus numeric codes that tell a
 * selection dialog which list it serves.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 写跟进的可选项，以及要修改的那条跟进（info_app）
 */
public class FollowParamBean {
    /** 选择弹窗的功能类型 */
    public static final int VALUE_INT_STEPS_TYPE = 1;
    /**
     * The codes run 1 to 5 in the order the option lists are declared below.
     */
    public static final int VALUE_INT_DEMANDS_TYPE = 2;
    public static final int VALUE_INT_FOLLOW_STYLE_TYPE = 3;
    public static final int VALUE_INT_CONTENT_TYPE = 4;
    public static final int VALUE_INT_CONTACTS_TYPE = 5;

    public String customer_name;
    public InfoBean info_app;
    /** 跟进类型，显示 name */
    public List<FollowParamChildBean> steps;
    /** 需求意向，显示 title */
    public List<FollowParamChildBean> demands;
    /** 跟进方式，显示 title */
    public List<FollowParamChildBean> fllow_style;
    /** 跟进内容，显示 name；id 为 2 时手写内容 */
    public List<FollowParamChildBean> content_type_app;
    /** 联系人，显示 name */
    public List<FollowParamChildBean> contacts;

    /**
     * Stores each choice only as a numeric id; the display names live in the option lists.
     */
    public static class InfoBean {
        public long id;
        public long sales_line_step_id;
        public long demand_id;
        public long type_dict_id;
        public long content_type;
        public long customer_contact_id;
        public String content;
        public String fllow_time;
    }

    /**
     * One type for all five lists, so every option has both a name and a title field.
     */
    public static class FollowParamChildBean {
        public long id;
        public String name;
        public String title;
    }
}
