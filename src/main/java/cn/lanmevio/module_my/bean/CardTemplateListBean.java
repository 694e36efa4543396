/*
 * Wraps the list of card templates sent by the server.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 名片模板列表
 */
public class CardTemplateListBean {
    public List<CardTemplateBean> list;
}
