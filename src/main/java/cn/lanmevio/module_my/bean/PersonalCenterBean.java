package cn.lanmevio.module_my.bean;

/**
 * 个人中心数据
 */

public class PersonalCenterBean {
    public String nickname;
    public String head_url;
    /**
     * Numeric flag telling whether a password has been set.
     */
    public int is_set_pwd;
    public PersonalCenterMenuBean list;
}
