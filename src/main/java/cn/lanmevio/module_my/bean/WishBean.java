/*
 * Holds one page of 我的求购 entries. Each entry can format its createtime string as a month/day label
 * or as a year label. The two formatters parse in the same way and return "--" when the time is
 * empty, already "--", or not parseable.
 */
package cn.lanmevio.module_my.bean;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的求购
 */

public class WishBean {

    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String regions_name;
        public String createtime;
        public String jushi_name;
        public String house_type_name;
        public String price_name;

        /**
         * Returns month/day with no leading zeros, or "--" when createtime is null, empty, "--" or
         * unparseable.
         */
        public String getDay(){
            if(TextUtils.isEmpty(createtime)){
                return "--";
            }
            if("--".equals(createtime)){
                return "--";
            }
            // A new formatter is made on each call, which avoids sharing a SimpleDateFormat. parse
            // reads from the start and ignores trailing text, so a value with seconds added still
            // parses, but a date with no time part throws and ends at "--".
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = sdf.parse(createtime);
                if(date==null){
                    return "--";
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH counts from 0, hence the +1. A time in March with day 7 gives
                // month value 2, printed as "3/7".
                return (calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return "--";
        }

        /**
         * Returns the four-digit year as a string, with the same "--" fallbacks as getDay.
         */
        public String getYear(){
            if(TextUtils.isEmpty(createtime)){
                return "--";
            }
            if("--".equals(createtime)){
                return "--";
            }
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = sdf.parse(createtime);
                if(date==null){
                    return "--";
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Appending "" turns the int year into a String, so a parsed year of 2021 becomes
                // "2021".
                return calendar.get(Calendar.YEAR)+"";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "--";
        }
    }
}
