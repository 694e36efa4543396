/*
 * Plain data holder for a push: message text, push_type, two URL strings, id and house values.
 */
package cn.lanmevio.module_main.bean;

public class PushResultBean {

    public String message;
    public int push_type;
    public String list_url;
    public String detail_url;
    public String id;
    public long house_id;
    public int house_shelf;
}
