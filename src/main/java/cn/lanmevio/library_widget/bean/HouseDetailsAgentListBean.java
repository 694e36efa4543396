/*
 * Agent entry within the house details, with labels and a helper that turns haopinglv into percent
 * text.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseDetailsAgentListBean {
    public String click_event;
    public String ext_no;
    public String four_zero_zero;
    public String full_name;
    public long fuwurenshu;
    public String haopinglv;
    public String head_url;
    public long id;
    public List<String> labels;
    public String location_1_3;
    public int nianxian;
    public String qr_url;
    public String uid;

    /**
     * A value that already ends in % is returned as it is, while 975 becomes 97.5%. Null or empty
     * text also takes the parse branch, where parseInt throws and the catch returns 0.0%; the same
     * happens for any non-numeric text.
     */
    public String getEvaluateRate() {
        try {
            // Values without a trailing "%" are given in tenths of a percent
            if (TextUtils.isEmpty(this.haopinglv) || !this.haopinglv.matches(".*\\%$")) {
                return (Integer.parseInt(this.haopinglv) / 10.0f) + "%";
            }
            return this.haopinglv;
        } catch (Exception unused) {
            return "0.0%";
        }
    }
}
