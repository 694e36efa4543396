/*
 * Holds a paged list of new-house projects, each with location, price, sale state, tags and groups
 * of rooms. getRoomStr turns the room groups into one line giving each group's name and its lowest
 * total price, and caches that line in roomStr. The numeric price from getTotalPriceApp picks the
 * minimum, while the text shown comes from total_price.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.List;

public class NewHouseBean {


    public int total;
    public int page_nums;//总页数
    public List<ListBean> list;

    public static class ListBean {

        public int id;

        public String id_code;
        public String title;
        public int region_1;
        public String region_1_name;
        public String region_2_name;
        public String lng;
        public String lat;
        public int property_type;
        public String property_type_name;
        public String reference_avg_price_app;
        public String build_area;
        public String address;
        public int sell_state;
        public String sell_state_name;
        public int is_discount;
        public int is_follow;
        public int shelf;
        public List<TagNamesBean> tag_names;
        public String cover_url;

        public boolean isShowLike;//是否显示猜你喜欢,默认：false，显示时设为true
        public int is_read;

        public List<RoomBean> rooms;
        /**
         * Cache for getRoomStr. While it is empty the line is rebuilt on every call; once it is
         * non-empty it is returned even if rooms later change.
         */
        public String roomStr;

        public static class RoomBean {
            public String name;
            public int count;
            public List<RoomListBean> list;

            public static class RoomListBean {
                public int id;
                public String title;
                public String pic_url;
                public String total_price;
                public String total_price_app;
                public String area;
                public int shelf;
                public List<Integer> feature;

                public double getTotalPriceApp() {
                    try {
                        // A null or non-numeric string throws and yields 0, which getRoomStr reads
                        // as "no price taken yet".
                        return Double.valueOf(total_price_app);
                    }catch (Exception e) {
                    }
                    return 0;
                }

            }


        }

        public static class TagNamesBean {
            public String tag_name;
        }

        /**
         * 通过户型数据生成各户型最低价的描述字符串
         *
         * @return
         */
        public String getRoomStr() {
            // No rooms gives null rather than an empty string.
            if (rooms == null || rooms.size() == 0) {
                return null;
            }
            if (!TextUtils.isEmpty(roomStr)) {
                return roomStr;
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < rooms.size(); i++) {
                ListBean.RoomBean roomBean = rooms.get(i);
                if (roomBean == null) {
                    continue;
                }
                List<ListBean.RoomBean.RoomListBean> list = roomBean.list;
                if (list != null && list.size() > 0) {
                    double min = 0d;
                    String minPrice = "";
                    // A min of 0 means no price has been taken yet, so a bean whose price parses
                    // to 0 is replaced by the next one. Example: prices 120, 95 and 110 leave min
                    // at 95 and minPrice at that bean's total_price text.
                    for (int j = 0; j < list.size(); j++) {//房源价格数据
                        ListBean.RoomBean.RoomListBean bean = list.get(j);
                        if (bean != null) {
                            double itemTotal = bean.getTotalPriceApp();

                            //首次初始值
                            if (min == 0d) {
                                min = itemTotal;
                                minPrice = bean.total_price;
                                continue;
                            }
                            if (itemTotal < min) {
                                min = itemTotal;
                                minPrice = bean.total_price;
                            }
                        }
                    }

                    // Groups after the first are preceded by two spaces. A group with an empty or
                    // null list adds nothing. A group whose beans are all null appends its name
                    // with an empty price.
                    if (buffer.length() == 0) {//首个
                        buffer.append(roomBean.name);
                        buffer.append(minPrice);
                        buffer.append("万起");
                    } else {
                        buffer.append("  ");
                        buffer.append(roomBean.name);
                        buffer.append(minPrice);
                        buffer.append("万起");
                    }
                }
            }

            // Example: groups A (lowest text 95) and B (lowest text 150) give A, 95 and the
            // suffix, then two spaces, then B, 150 and the suffix.
            roomStr = buffer.toString();
            return roomStr;
        }

        public boolean goneLine;
        public String likeName;
    }
}
