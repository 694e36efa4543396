/*
 * Holds a single house_id, kept as a string rather than a number; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class IMFallbackExtraBean {

    public String house_id;
}
