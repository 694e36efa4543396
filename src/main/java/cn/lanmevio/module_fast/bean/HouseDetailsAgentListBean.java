/*
 * Holds one agent entry that several detail beans reuse; getEvaluateRate formats the rating string
 * haopinglv.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

import unnamed.StringUtils;

public class HouseDetailsAgentListBean {

    public String ext_no;
    public String click_event;
    public String chengji;
    public String qr_url;
    public String location_1_3;
    public long fuwurenshu;
    public int nianxian;
    public String full_name;
    public String head_url;
    public String four_zero_zero;
    public String uid;
    public String haopinglv;
    public List<String> labels;
    public long id;

    /**
     * Text already ending in % is returned as is; otherwise the value is parsed as an integer and
     * divided by 10, so "985" gives "98.5%". Null, empty or non-integer text such as "98.5" ends
     * in the catch and gives "0.0%".
     */
    public String getEvaluateRate() {
        try {
            if (!StringUtils.isEmpty(haopinglv) && haopinglv.matches(".*\\%$")) {
                return haopinglv;
            } else {
                return Integer.parseInt(haopinglv) / 10f + "%";
            }
        }catch (Exception e){
            return "0.0%";
        }
    }
}
