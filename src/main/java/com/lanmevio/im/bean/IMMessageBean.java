/*
 * Defines the chat message envelope and one payload class per message type, shaped so that Gson
 * can fill them from the inner JSON of each history entry. The integer constants are the MsgType
 * values that IMHistoryModel dispatches on and then stores in type. A bean built there has only
 * the payload field that matches type assigned; the other payload fields stay null. Each payload
 * holds an avatar URL and an identify string, which the builders set after parsing, and every
 * payload class except IMAgreeBean exposes getHeadUrl to normalise that URL.
 */
package com.lanmevio.im.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 消息实体类
 */
public class IMMessageBean {

    /**
     * These values must match the MsgType integers in the message JSON. No constant has the value
     * 5, so messages of that type are dropped when history is converted.
     */
    public static final int VALUE_INT_COMMON_TYPE = 1;             // 普通文字
    public static final int VALUE_INT_HOUSE_TYPE = 2;              // 房源
    public static final int VALUE_INT_PHONE_TYPE = 3;              // 手机号
    public static final int VALUE_INT_AGREE_PHONE_TYPE = 4;        // 同意解锁
    public static final int VALUE_INT_TRANSFER_TYPE = 6;           // 转接判断
    public static final int VALUE_INT_SELF_SERVICE_TYPE = 7;       // 自助服务
    public static final int VALUE_INT_SYSTEM_TEXT_TYPE = 8;        // 系统通知

    public static final int VALUE_INT_APPOINT_SUCCESS_TYPE = 9;    // 预约房源
    public static final int VALUE_INT_HOUSE_APPRAISAL_TYPE = 10;   // 房源估价

    /**
     * Readers should pick the payload field that matches type and expect it to be null when the
     * inner JSON parsed to null.
     */
    public IMHouseAppraisalBean houseAppraisal;                    // 对方发送的房源估价

    public IMAppointHouseBean appointHouse;                         // 对方是否需要预约房源

    public IMSystemTextBean systemText;                            // 系统通知

    public IMSelfServiceBean selfService;                          // 自助服务

    public IMTransferBean transfer;                                // 转接判断

    public IMAgreeBean agree;                                      // 对方是否同意解锁手机号

    public IMPhoneBean phone;                                      // 对方发送的手机号

    public IMHouseBean house;                                      // 对方发送的房源信息
    public long uid;                                               // 自己的id
    public int status;
    public String msg_key;                                         // 消息key
    public String identify;                                        // 消息标识
    public String time;                                            // 时间
    /**
     * When the bean is built by IMHistoryModel, this holds one of the VALUE_INT_ constants, chosen
     * by the parsed MsgType.
     */
    public int type;                                               // 消息类型
    public IMCommonBean common;                                    // 普通文字
    /**
     * True only when the history entry's is_self was 1 and its payload parsed to a non-null bean;
     * false in every other case.
     */
    public boolean isSelf;                                         // 是否是自己发送
    /**
     * The SDK message attached to the history entry, stored as is; null when the entry had none.
     */
    public V2TIMMessage data;                                      // 未处理数据

    /**
     * 房源估价
     */
    public static class IMHouseAppraisalBean {
        public String head_url;// 头像
        /**
         * Field names such as Data and Identify must match the JSON keys exactly under Gson's
         * default naming, so renaming one means it is no longer filled from the message JSON.
         */
        public DataBean Data;
        public String Identify;

        /**
         * Returns null for a null or empty URL. A value that contains "http" anywhere is returned
         * unchanged, and any other value gets "http:" prepended, so "abc" becomes "http:abc" and a
         * value starting with // gains an http scheme. The same rule is repeated in the payload
         * classes below.
         */
        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {

            public long house_id;             ////房源ID
            public String version;            ////版本号
            public String title;              ////房源标题
            public String desc;               ////房源价格
        }
    }

    /**
     * 预约房源
     */
    public static class IMAppointHouseBean {
        public String head_url;// 头像
        public DataBean Data;
        public String Identify;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {

            public long id;                       //// 消息ID
            public String c_id;                   //// 合同ID
            public String version;                //// 版本号
            public String apply_form_id;          //// 申请单ID
            public String content;                //// 消息文本
            public int visibility_control;        //// 是否允许删除标识
        }
    }

    /**
     * 系统通知
     */
    public static class IMSystemTextBean {
        public String head_url;// 头像
        public DataBean Data;
        public String Identify;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {

            public long id;                     //// 通知id
            public int msg_subtype;             //// 通知类型
            public String c_id;                 //// 第三方交易id
            public String version;              //// 版本号
            public String content;              //// 通知内容
            public int visibility_control;      //// 是否允许删除标识
        }
    }

    /**
     * 自助服务
     */
    public static class IMSelfServiceBean {
        public String head_url;// 头像
        public DataBean Data;
        public String Identify;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {

            public long id;                     //// 消息ID
            public String c_id;                 //// 第三方交易ID
            public String version;              //// 版本号
            public String title;                //// 标题
            public String desc;                 //// 消息文本
            public String agent_id;             //// 经纪人ID
            public String agent_name;           //// 经纪人姓名
            public int visibility_control;      //// 是否允许删除标识
        }
    }

    /**
     * 转接判断
     */
    public static class IMTransferBean {
        public String head_url;// 头像
        public DataBean Data;
        public String Identify;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {

            public long id;                     //// 消息ID
            public String c_id;                 //// 第三方交易ID
            public String version;              //// 版本号
            public String title;                //// 标题
            public String desc;                 //// 消息文本
            public String response_rate;        //// 响应度
            public String performance_rank;     //// 业绩排行
            public int visibility_control;      //// 是否允许删除标识
            public String from_agent_id;        //// 转接经纪人ID
            public String to_agent_id;          //// 被转接人ID
            public String to_im_account;        //// 被转接人IM账户
            public String to_agent_name;        //// 被转接人姓名
        }
    }

    /**
     * 对方是否同意解锁手机号
     */
    public static class IMAgreeBean {
        /**
         * Carries only the avatar and identify. The builder fills both after parsing, so this
         * payload holds no message content of its own.
         */
        public String head_url;// 头像
        public String Identify;
    }

    /**
     * 手机号
     */
    public static class IMPhoneBean {
        /**
         * Set from the history entry's msg_key by the builder, which overrides any MsgKey value
         * that came from the JSON.
         */
        public String MsgKey;
        public DataBean Data;
        public String Identify;
        public String head_url;

        public static class DataBean {
            public int status;
            public String desc;
            public String title;
            public String mask_phone;
        }

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }
    }

    /**
     * 房源信息
     */
    public static class IMHouseBean {
        public String head_url;// 头像
        public DataBean Data;
        public String Identify;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

        public static class DataBean {
            public String begin_avg_price;

            public long id;
            public String title;
            public String face;
            public String area;
            public String house_type;
            public String begin_price;
            public String share_agent_id;
            public String cover_url;
            public String market_price;
            public String market_avg_price;
        }
    }

    /**
     * 普通文字
     */
    public static class IMCommonBean {
        /**
         * A plain string, unlike the nested DataBean objects of the other payloads, so text
         * message JSON must carry Data as a JSON string.
         */
        public String Data;
        public String Identify;
        public String head_url;

        public String getHeadUrl() {
            if (TextUtils.isEmpty(head_url)) {
                return null;
            }
            if (head_url.contains("http")) {
                return head_url;
            } else {
                return "http:" + head_url;
            }
        }

    }

    /**
     * 内容
     */
    public static class IMStructureBean {

        /**
         * The element type of the history entry's content array. Only the first element is read,
         * and its MsgContent.Data is a JSON string that is parsed again for MsgType and for the
         * payload.
         */
        public MsgContentBean MsgContent;

        public static class MsgContentBean {
            public String Data;
        }
    }
}
