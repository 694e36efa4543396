/*
 * Holds the follow state for one item by string id: the is_followed flag and the followed_total
 * count; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class FactFollowBean {

    public String id;
    public int is_followed;
    public int followed_total;
}
