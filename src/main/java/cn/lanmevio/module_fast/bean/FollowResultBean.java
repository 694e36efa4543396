/*
 * Holds two int values, type and is_follow, with no logic.
 */
package cn.lanmevio.module_fast.bean;

public class FollowResultBean {

    public int type;
    public int is_follow;
}
