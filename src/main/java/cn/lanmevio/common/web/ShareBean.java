/*
 * Plain holder of four public string fields, with no logic.
 */
package cn.lanmevio.common.web;

class ShareBean {

    public String content;
    public String title;
    public String cover_url;
    public String link_url;
}
