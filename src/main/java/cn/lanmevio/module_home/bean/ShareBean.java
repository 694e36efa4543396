/*
 * Holds the share title, content, cover image URL and link URL as strings.
 */
package cn.lanmevio.module_home.bean;

public class ShareBean {
	public String title;
	public String content;
	public String cover_url;
	public String link_url;

}
