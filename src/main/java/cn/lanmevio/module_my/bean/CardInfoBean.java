/*
 * Carries one agent's card details together with the template in use, nested as a
 * CardTemplateBean.
 */
package cn.lanmevio.module_my.bean;

/**
 * 我的名片：经纪人信息与当前模板
 */
public class CardInfoBean {
    public long id;
    public String full_name;
    public String head_url;
    /** 名片二维码 */
    public String qr_url;
    /** 从业年限 */
    public String nianxian;
    public String telephone;
    /** 当前使用的模板，没有设置时为空 */
    public CardTemplateBean card_template;
}
