/*
 * Groups the personal-center menu lists and defines their int type codes.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 个人中心菜单
 */

public class PersonalCenterMenuBean {
    /**
     * These codes, 1 to 5, are the type values that getFunctionList and MyResourcesModel's icon
     * methods switch on.
     */
    public static final int VALUE_INT_HEADER_MENU_TYPE = 1;
    public static final int VALUE_INT_FOLLOW_MENU_TYPE = 2;
    public static final int VALUE_INT_OTHER_MENU_TYPE = 3;
    public static final int VALUE_INT_SERVICE_MENU_TYPE = 4;
    public static final int VALUE_INT_TOOLS_MENU_TYPE = 5;

    public List<MyCommonGridBean>   header_menu;
    public List<MyCommonGridBean>   follow_menu;
    public List<MyCommonGridBean>   other_menu;
    public List<MyCommonGridBean>   myservice_menu;
    public List<MyCommonGridBean>   tools_menu;
}
