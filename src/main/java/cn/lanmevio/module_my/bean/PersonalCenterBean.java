/*
 * Holds the personal-center response: the user's profile fields plus the grouped menus.
 * getFunctionList picks one menu group by its PersonalCenterMenuBean type code.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 个人中心数据
 */

public class PersonalCenterBean {
    public String nickname;
    public String head_url;
    public int is_set_pwd;
    public PersonalCenterMenuBean list;
    /** 1：内部人员 */
    public int is_inside;
    public long agent_id;
    public String role_name;

    /**
     * 某类菜单（PersonalCenterMenuBean 的类型码）；没有菜单时为 null
     */
    public List<MyCommonGridBean> getFunctionList(int type) {
        // When the menu object is missing, every type code returns null.
        if (list == null) {
            return null;
        }
        // Returns the bean's own list, not a copy, so changes to the result also change this bean.
        switch (type) {
            case PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE:
                return list.header_menu;
            case PersonalCenterMenuBean.VALUE_INT_FOLLOW_MENU_TYPE:
                return list.follow_menu;
            case PersonalCenterMenuBean.VALUE_INT_OTHER_MENU_TYPE:
                return list.other_menu;
            case PersonalCenterMenuBean.VALUE_INT_SERVICE_MENU_TYPE:
                return list.myservice_menu;
            case PersonalCenterMenuBean.VALUE_INT_TOOLS_MENU_TYPE:
                return list.tools_menu;
            // An unknown code returns null, for example 0 or 6.
            default:
                return null;
        }
    }
}
