package cn.lanmevio.module_fast.bean;

import java.util.List;

/**
 * Project detail for a new house. lat and lng stay strings and are parsed only by getLat and
 * getLng.
 */
public class NewHouseDetailsBean {

    /**
     * id_code : 部门关联表id
     * title : 项目标题
     * property_type : 物业类型
     * address : 项目地址
     * lng : 经度
     * lat : 纬度
     * sell_state_name : 状态
     * reference_avg_price_app : 参考均价
     * open_day : 开盘日
     * close_day : 交房时间
     * developers_app : 开发商
     * property_company_app : 物业公司
     * license_app : 预售证
     * building_area : 占地面积
     * floor_total : 总楼层
     * plot_ratio : 容积率
     * rooms_str : 产品案例
     * program_feature_app : 项目特色
     * program_feature : 项目特色文本
     * property_type_name : 物业类型
     * decoration_state_name : 装修状态
     * take_year_app : 使用年限
     * parking_spot_app : 停车位
     * building_total_price_app : 总建筑面积
     * plan_number_app : 规划户数
     * property_right_app : 产权
     * property_fee : 物业费
     * greening_ratio : 绿化率
     * rooms : [{"name":"二室","count":2767,"list":[{"id":1724899,"model_name":null,"title":"朝南居室明厨房卫好楼层好楼层诚心出售。近5折","total_price_app":"299800","area":"477.36","features":[{"name":"近5折","val":1}],"down_payments":"599600"}]}]
     * tag_names : [{"tag_name":"户型多样","count":3},{"tag_name":"两年内小区","count":1},{"tag_name":"低总价","count":1},{"tag_name":"低首付","count":9},{"tag_name":"近5折","count":11},{"tag_name":"南北通透","count":1},{"tag_name":"三合一交易","count":12},{"tag_name":"适合首次自住","count":12}]
     * share : {"title":"","content":""}
     * four_zero_zero : 四零零电话
     * is_follow : 是否关注
     */

    public String id_code;
    public String title;
    public int property_type;
    public String address;
    public String lng;
    public String lat;
    public String sell_state_name;
    public String reference_avg_price_app;
    public String open_day;
    public String close_day;
    public String developers_app;
    public String property_company_app;
    public String license_app;
    public String building_area;
    public String build_year_app;
    public String floor_total;
    public String plot_ratio;
    public String rooms_str;
    public String program_feature_app;
    public String program_feature;
    public String property_type_name;
    public String decoration_state_name;
    public String take_year_app;
    public String parking_spot_app;
    public String building_total_price_app;
    public String plan_number_app;
    public String property_right_app;
    public String property_fee;
    public String greening_ratio;
    public ShareBean share;
    public String four_zero_zero;
    public int is_follow;

    public long id;
    /**
     * 地区区域
     */
    public String region_1_name;
    /**
     * 地区区域
     */
    public int region_1;
    /**
     * 地区板块
     */
    public String region_2_name;
    /**
     * 联系电话
     */
    public String phone;

    public List<RoomsBean> rooms;
    public List<HouseDetailsTagsBean> tag_names;
    public List<SalesHouseBean> sales_house;

    /**
     * count is the server's total for this room type (2767 in the sample, with one entry in list),
     * so it need not equal list.size().
     */
    public static class RoomsBean {
        /**
         * name : 二室
         * count : 2767
         * list : [{"id":1724899,"model_name":null,"title":"朝南居室明厨房卫好楼层好楼层诚心出售。近5折","total_price_app":"299800","area":"477.36","features":[{"name":"近5折","val":1}],"down_payments":"599600"}]
         */

        public String name;
        public int count;
        /**
         * 我自己定义的参数
         */
        public boolean isCheck;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * id : 1724899
             * model_name : null
             * title : 朝南居室明厨房卫好楼层好楼层诚心出售。近5折
             * total_price_app : 299800
             * area : 477.36
             * features : [{"name":"近5折","val":1}]
             * down_payments : 599600
             */

            public long id;
            /**
             * model_name is null in the sample, so it must be checked before use.
             */
            public String model_name;
            public String title;
            public String pic_url;
            public String total_price_app;
            public String area;
            public String down_payments;
            public int full_payment_status;

            public List<FeaturesBean> features;

            public static class FeaturesBean {
                /**
                 * name : 近5折
                 * val : 1
                 */

                public String name;
                public int val;
            }
        }
    }

    public static class ShareBean {
        /**
         * title :
         * content :
         */

        public String title;
        public String content;
        public String cover_url;
        public String link_url;
    }

    /**
     * Returns 0 when lat is missing or not a number. Unlike the map beans there is no positive
     * check, so 0 can reach callers.
     */
    public double getLat() {
        try {
            return Double.parseDouble(lat);
        } catch (Exception e) {
            return 0;
        }
    }

    public double getLng() {
        try {
            return Double.parseDouble(lng);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * id stays a String. The sample shows it as "2.9095E+11", so it is not always a plain digit
     * string.
     */
    public static class SalesHouseBean {
        /**
         * id : 2.9095E+11
         * title : 偏屋30，预计开盘：2018年12月10日
         * price : 3250565
         * discount_price : 1024565
         * area : 63.5177 ㎡
         * build_no_show : 4
         * build_room_show : 4
         * build_unit_show : 3
         */

        public String id;
        public String title;
        public String price;
        public String discount_price;
        /**
         * area carries a unit in the sample ("63.5177 ㎡"), so it cannot be parsed as a number as
         * it stands.
         */
        public String area;
        public String build_no_show;
        public String build_room_show;
        public String build_unit_show;
    }
}
