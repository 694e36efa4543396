/*
 * Holds four string fields for a collected-house entry.
 */
package cn.lanmevio.module_my.bean;

/**
 * 收藏房源bean
 */

public class PersonalCollectionListDataBean {
    public String   device_info;
    public String   base_info;
    public String   map_info;
    public String   phone_info;
}
