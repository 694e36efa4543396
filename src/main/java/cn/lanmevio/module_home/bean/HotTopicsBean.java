/*
 * Holds a topic's info, its houses grouped by region and its share content. getData flattens those
 * groups into one list for display. It can emit header entries tagged VALUE_INT_GROUP_TYPE, each
 * followed by its group's house entries, which are ListHousesBean objects extending
 * HouseBean.ListBean.
 */
package cn.lanmevio.module_home.bean;

import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.ArrayList;
import java.util.List;

public class HotTopicsBean {
	/**
	 * The group tag marks header rows added by getData; the child tag is not assigned in this
	 * class, so house entries keep whatever itemType they already have.
	 */
	public static int VALUE_INT_GROUP_TYPE = 0x1001;
	public static int VALUE_INT_CHILD_TYPE = 0x1002;

	public InfoBean info;
	public List<HousesData> houses;
	public ShareBean share;

	//数据处理
	public static List<ListHousesBean> getData(HotTopicsBean hotTopics, double status){
		if(hotTopics == null){
			return null;
		}
		List<HousesData> houses = hotTopics.houses;
		if(houses == null){
			return null;
		}
		// mData holds the same house objects as the groups, not copies, so a change to an entry
		// shows in both places.
		List<ListHousesBean> mData = new ArrayList<>();
		for(int i = 0;i< houses.size(); i++){
			HousesData houseData = houses.get(i);
			if(houseData == null)
				continue;
			// The comparison is exact, so only a status of exactly 1.0 adds headers.
			if(status == 1){
				ListHousesBean listHousesBean = new ListHousesBean();
				listHousesBean.itemType = HotTopicsBean.VALUE_INT_GROUP_TYPE;
				listHousesBean.region = houseData.region;
				mData.add(listHousesBean);
			}

			// A group whose list is null still gets its header when status is 1.
			if(houseData.list != null)
				mData.addAll(houseData.list);
		}
		return mData;
	}

	public static class InfoBean {
		public double id;
		public String title;
		public double status;
		public String main_image;
		public String background_image;
		public String bottom_image;
		public String content;
		public String background_color;
		public double thumb_type;

	}

	public static class HousesData{
		public String region;
		public List<ListHousesBean> list;

	}

	public static class ListHousesBean extends HouseBean.ListBean{
		public String region;
		public int itemType;
	}


	// share
	public static class ShareBean {

		public String title;
		public String content;
		public String cover_url;
		public String link_url;

	}

}
