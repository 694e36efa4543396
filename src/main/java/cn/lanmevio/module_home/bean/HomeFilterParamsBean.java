/*
 * Holds filter parameters as nullable strings, one per filter, with no logic or defaults.
 */
package cn.lanmevio.module_home.bean;

public class HomeFilterParamsBean {
    public String multi_subway_mix;
    public String area;
    //总价
    public String begin_price;
    //房型
    public String huxing;
    //状态
    public String state;
    //阶段
    public String stage;
    //排序
    public String search_orderby;
    public String begin_time;

    public String region;
}
