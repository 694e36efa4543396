/*
 * Plain data holder for an agent profile: ids, display strings, head and QR image URLs, a label
 * list and one nested acquisition record.
 */
package com.lanmevio.im.bean;

import java.util.List;

public class IMAgentInfoBean {
    public String id;
    public String uid;
    public String four_zero_zero;
    public String full_name;
    public String ext_no;
    public String fuwurenshu;
    public String nianxian;
    public String haopinglv;
    public String head_url;
    public String introduction;
    public String qr_url;
    public QwCustomerAcquisitionBean qw_customer_acquisition;
    public List<String> labels;

    /**
     * Nested record with its own id, name, link and profile picture URL.
     */
    public static class QwCustomerAcquisitionBean {
        public String id;
        public String name;
        public String link;
        public String profile_picture;
    }
}
