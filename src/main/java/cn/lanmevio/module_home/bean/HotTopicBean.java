/*
 * Wraps a list of topic entries, each with display text, an image, a marketing URL, an int
 * template flag, a type string and an int id.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class HotTopicBean {

	public List<ListBean> list;

	public static class ListBean {
		public String title;
		public String status;
		public String image;
		public String marketing_url;
		public int is_marketing_template;
		public String type;
		public int id;
	}
}
