/*
 * Fields sent with one entrust submission: phone, code, community, price, area and source route.
 */
package cn.lanmevio.module_fast.bean;

public class SubmitEntrustParamBean {
    public String phone;
    public String code;
    public int is_code;
    public String community_id;
    public String community_name;
    public String price;
    public String area;
    public int come_route;
}
