package com.lanmevio.im.bean;

/**
 * 自定义消息
 */
public class IMMessageCustomElemData {

    /**
     * Parsed from the custom element bytes; organizeData reads only Identify.
     */
    public Object Data;  // 具体数据

    public String head_url;                       //头像
    public String Identify;     // 消息标识

}
