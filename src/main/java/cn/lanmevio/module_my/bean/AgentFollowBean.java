/*
 * Carries one public int, is_follow, for the 助手中心 follow result.
 */
package cn.lanmevio.module_my.bean;

/**
 * 助手中心->关注
 */

public class AgentFollowBean {
    public int is_follow;
}
