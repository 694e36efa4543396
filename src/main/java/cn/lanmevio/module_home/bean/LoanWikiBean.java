/*
 * Holds one wiki article summary; source_type is a boxed Integer and may be null, and everything
 * else is a string or a list of tags.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class LoanWikiBean {

	public String wiki_id;
	public String intro;
	public String title;
	public String cover_url;
	public String release_time;
	public String id;
	public Integer source_type;
	public List<String> tags;

}
