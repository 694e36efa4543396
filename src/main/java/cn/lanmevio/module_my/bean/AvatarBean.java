/*
 * Carries one head_url string for the user's avatar.
 */
package cn.lanmevio.module_my.bean;

/**
 * 头像
 */

public class AvatarBean {
    public String head_url;
}
