/*
 * Holds hot search groups, each with an icon, a name, an int type and a list of LabelBean entries.
 */
package cn.lanmevio.module_home.bean;

import cn.lanmevio.library_widget.bean.LabelBean;

import java.util.List;

public class SearchParasBean {
	public List<HotBean> hot;

	public static class HotBean {
		public String icon_url;
		public List<LabelBean> list;
		public String name;
		public int type;

		public static class ListBean {
			public int id;
			public String title;

		}
	}
}
