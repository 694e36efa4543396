/*
 * Nested model for a response wrapper: an error code and message around a paged list of notices.
 * Each notice's extra data can hold one house with its prices, times, state and tags.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * Numbers here use the wrapper type Integer, so a field that was never set stays null instead of
 * 0, and reading it into an int without a check throws NullPointerException.
 */
public class Test {
    public Integer  errcode;
    public String  errmsg;
    public String  log_prefix;
    public Integer  is_inside_detail;
    public ResultBean result;

    /**
     * Holds total, the page count and the entries for one page.
     */
    public static class ResultBean {
        public Integer  total;
        public Integer  page_nums;
        public List<ListBean> list;

        /**
         * Mirrors HouseMessageBean.ListBean but adds source, and house_id is an Integer instead of
         * a long.
         */
        public static class ListBean {
            public String  send_at;
            public Integer  source;
            public String  source_name;
            public String  content;
            public String  icon_url;
            public Integer  house_id;
            public Integer  notice_status;
            public String  notice_id;
            public ExtraBean extra;

            /**
             * source and version sit next to the house, so an entry without a house still has
             * them.
             */
            public static class ExtraBean {
                public Integer  source;
                public String  version;
                public HouseBean house;

                /**
                 * Prices and dates are Strings and codes are Integers, so these values must be
                 * parsed before doing arithmetic on them.
                 */
                public static class HouseBean {
                    public Integer  id;
                    public String  url;
                    public Integer  is_default_cover;
                    public Integer  is_mansion;
                    public String  market_price_wan;
                    public String  region_1_name;
                    public String  cover_url;
                    public Integer  visible_state;
                    public Integer  vr_pid;
                    public String  begin_price_discount;
                    public String begin_price_discount_real;
                    public String  begin_unit_price_super;
                    public String market_unit_price_super;
                    /**
                     * vr_link is typed Object, so its runtime type depends on how the instance was
                     * filled, and it must be checked before casting.
                     */
                    public Object vr_link;
                    public Integer  area_type;
                    public String  area_super;
                    public String  begin_time_date_hour;
                    public String  end_time_date_hour;
                    public String  begin_price_wan;
                    public Integer  house_jushi;
                    public Integer  house_wei;
                    public Integer  house_ting;
                    public String  house_jushi_name;
                    public String  type_name;
                    public Integer  stage;
                    public Integer  state;
                    public String  state_name;
                    public Integer  limit_buy;
                    public Integer  state_custom_id;
                    public String  title;
                    public String  face;
                    public HouseVideoBean house_video;
                    public String  is_video;
                    public List<TagsBean> tags;

                    /**
                     * Declares no fields, so any contents of house_video are not kept.
                     */
                    public static class HouseVideoBean {
                    }

                    /**
                     * Each tag pairs an Integer tag_id with a tag_name.
                     */
                    public static class TagsBean {
                        public Integer  tag_id;
                        public String  tag_name;
                    }
                }
            }
        }
    }
}
