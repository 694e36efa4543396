/*
 * Follow state of one item: its id, total follow count and a follow flag.
 */
package cn.lanmevio.module_fact.bean;

public class FactFollowBean {

    /**
     * 实况id
     */
    public String id;
    /**
     * 实况总关注数
     */
    public int followed_total;
    /**
     * 是否关注
     */
    public int is_followed;
}
