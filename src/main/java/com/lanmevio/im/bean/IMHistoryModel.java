/*
 * Converts a server chat-history payload into the IMMessageBean list the chat screen works with.
 * organizeDataList stores the payload's user and agent in two static fields, then walks the
 * history entries from last to first and passes each one to organizeData. organizeData parses the
 * entry's JSON content, reads an integer MsgType and hands off to one per-type builder. Each
 * builder fills the common envelope (key, identify, formatted time, raw SDK message), parses the
 * same inner JSON into its typed payload, and takes the avatar URL from the stored user when the
 * entry is the local user's, otherwise from the stored agent. Because the avatars come from static
 * state, calling organizeData or a builder directly uses whatever the most recent organizeDataList
 * call left there, or null avatars if none has run. getId is independent of the rest and pulls a
 * numeric id out of an underscore-separated key.
 */
package com.lanmevio.im.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.TimeUtils;

public class IMHistoryModel {

    /**
     * Avatar source for entries whose is_self is 1. Only organizeDataList sets it, and it is
     * overwritten on every call, with null if the payload has no user.
     */
    private static IMHistoryChatBean.UserBean userBean;

    /**
     * Avatar source for every entry whose is_self is not 1. It is replaced together with userBean
     * on each organizeDataList call.
     */
    private static IMHistoryChatBean.AgentBean agentBean;

    /**
     * Returns the second underscore-separated segment of key parsed as a long, or 0 when the key
     * is empty, has no underscore, has an empty second segment, or that segment is not a number.
     * For example, "a_42_b" and "a_42" give 42, "a_-5" gives -5, "a" gives 0 and "a__b" gives 0,
     * so a result of 0 cannot be told apart from a real id of 0.
     */
    public static long getId(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // split takes a regex, but "_" has no special meaning there, so it splits on each literal
        // underscore. Trailing empty segments are dropped, so "a_" yields a single segment and
        // returns 0.
        String[] split = key.split("_");
        if (split == null || split.length < 2) {
            return 0;
        }
        String idKey = split[1];
        if (TextUtils.isEmpty(idKey)) {
            return 0;
        }
        long id;
        try {
            id = Long.parseLong(idKey);
            return id;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 组装多条聊天数据
     */
    public static List<IMMessageBean> organizeDataList(IMHistoryChatBean historyChatBean) {
        // Returns null for a null payload or a null entry list, but returns an empty, non-null
        // list when the entry list is empty or when no entry survives conversion, so callers must
        // handle both outcomes.
        if (historyChatBean == null) {
            return null;
        }
        // The static user and agent are replaced before any entry is converted, because the
        // builders read them for avatars. They are replaced even when the entry list turns out to
        // be null just below.
        agentBean = historyChatBean.agent;
        userBean = historyChatBean.user;
        List<IMHistoryChatBean.ListBean> list = historyChatBean.list;
        if (list == null) {
            return null;
        }
        List<IMMessageBean> resultList = new ArrayList<>();
        // 列表是按时间倒序的,此处做一下排序
        for (int i = list.size() - 1; i >= 0; i--) {
            // Walking from the last index down to 0 reverses the input order, so entries [c, b, a]
            // come out as [a, b, c]. Null entries and entries that organizeData rejects are
            // dropped without leaving a gap.
            IMHistoryChatBean.ListBean listBean = list.get(i);
            if (listBean == null) {
                continue;
            }
            IMMessageBean messageBean = organizeData(listBean);
            if (messageBean == null) {
                continue;
            }
            resultList.add(messageBean);
        }
        return resultList;
    }

    /**
     * 组装单体数据
     */
    public static IMMessageBean organizeData(IMHistoryChatBean.ListBean listBean) {
        // Returns null for any entry it cannot turn into a known message type, and each guard
        // below is one such case. content must be a JSON array whose first element's
        // MsgContent.Data is itself a JSON string holding an integer MsgType; elements after the
        // first are ignored.
        if (listBean == null) {
            return null;
        }
        String content = listBean.content;
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Gson gson = new Gson();
        // If content is not valid JSON for this array type, Gson throws instead of returning null.
        // That exception is not caught here, so it propagates through organizeDataList to its
        // caller.
        List<IMMessageBean.IMStructureBean> mStructureBeanList = gson.fromJson(content, new TypeToken<ArrayList<IMMessageBean.IMStructureBean>>() {
        }.getType());
        if (mStructureBeanList == null || mStructureBeanList.size() <= 0) { // 有问题的话这里为空
            return null;
        }
        IMMessageBean.IMStructureBean mStructureBean = mStructureBeanList.get(0);
        if (mStructureBean == null) {
            return null;
        }
        IMMessageBean.IMStructureBean.MsgContentBean msgContent = mStructureBean.MsgContent;
        if (msgContent == null) {
            return null;
        }
        int dataType;
        // 存在为空的情况
        if (TextUtils.isEmpty(msgContent.Data)) {
            return null;
        }
        try {
            // Data is parsed twice: here only to read MsgType, and again by the chosen builder
            // into its typed bean. The builder therefore receives the whole Data string, including
            // the MsgType key.
            JSONObject jsonObject = new JSONObject(msgContent.Data);
            // getInt throws JSONException when MsgType is missing or cannot be read as an integer,
            // and the catch below turns that into a null result.
            dataType = jsonObject.getInt("MsgType");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // A MsgType of 0 is rejected before the custom-element lookup. Any other value without a
        // matching constant still goes through that lookup and then falls through the chain to the
        // final null.
        if (dataType == 0) {
            return null;
        }
        // identify stays empty when the entry has no SDK message, when the message has no custom
        // element, or when the element's data deserializes to null, for example the literal JSON
        // null.
        String identify = "";
        V2TIMMessage v2TIMMessage = listBean.v2TIMMessage;
        if (v2TIMMessage != null) {
            V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
            if (elem != null) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String customData = new String(elem.getData());
                Logger.i("自定义消息内容", customData);
                // Only Identify is taken from the custom element; its Data and head_url are not
                // used here. Malformed element data makes Gson throw out of this method, just as a
                // malformed content string does.
                IMMessageCustomElemData imMessageCustomElemData = new Gson().fromJson(customData, IMMessageCustomElemData.class);
                if (imMessageCustomElemData != null) {
                    identify = imMessageCustomElemData.Identify;
                }
            }
        }
        // Dispatch compares MsgType against the IMMessageBean constants. No constant has the value
        // 5, so an entry with MsgType 5 falls through and returns null, as do negative values and
        // values above 10.
        if (dataType == IMMessageBean.VALUE_INT_COMMON_TYPE) {
            return textData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        } else if (dataType == IMMessageBean.VALUE_INT_HOUSE_TYPE) {
            return houseData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        } else if (dataType == IMMessageBean.VALUE_INT_PHONE_TYPE) {
            return phoneData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        } else if (dataType == IMMessageBean.VALUE_INT_AGREE_PHONE_TYPE) {
            return agreeData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        // 转接
        else if (dataType == IMMessageBean.VALUE_INT_TRANSFER_TYPE) {
            return transferData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        // 自助服务
        else if (dataType == IMMessageBean.VALUE_INT_SELF_SERVICE_TYPE) {
            return selfServiceData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        // 系统通知
        else if (dataType == IMMessageBean.VALUE_INT_SYSTEM_TEXT_TYPE) {
            return systemTextData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        // 预约房源
        else if (dataType == IMMessageBean.VALUE_INT_APPOINT_SUCCESS_TYPE) {
            return appointHouseData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        // 房源估价
        else if (dataType == IMMessageBean.VALUE_INT_HOUSE_APPRAISAL_TYPE) {
            return houseAppraisalData(identify, listBean.msg_key, listBean.msg_time, listBean.is_self, msgContent.Data, v2TIMMessage);
        }
        return null;
    }

    /**
     * 普通文字
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean textData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // The envelope is filled before the empty-Data check, so that check only decides whether
        // this work is thrown away. When called from organizeData, Data is never empty here,
        // because organizeData already rejected empty Data.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_COMMON_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        // For text messages the JSON's Data key must be a plain string, because IMCommonBean.Data
        // is a String. An object in that position makes Gson throw.
        IMMessageBean.IMCommonBean imCommonBean = gson.fromJson(msgBeanData, IMMessageBean.IMCommonBean.class);
        messageBean.common = imCommonBean;
        if (imCommonBean != null) {
            // Only isSelf == 1 marks the local user's message; 0, 2 or any other value is treated
            // as the agent's. If the parsed bean is null, isSelf keeps its default false and the
            // envelope is still returned, with a null common payload.
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imCommonBean.head_url = userBean.head_url;
                } else {
                    imCommonBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imCommonBean.head_url = agentBean.head_url;
                } else {
                    imCommonBean.head_url = null;
                }
            }
            // The identify from the custom element is copied into the payload as well, so it can
            // be read both from the envelope and from the payload alone.
            imCommonBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 房源卡片
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean houseData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a house-card message, type 2, by the same steps as textData. The difference is
        // that the target IMHouseBean has a nested Data object rather than a string.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_HOUSE_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        // Gson ignores JSON keys that have no matching field, such as MsgType, so the whole Data
        // string can be passed in unchanged.
        IMMessageBean.IMHouseBean imHouseBean = gson.fromJson(msgBeanData, IMMessageBean.IMHouseBean.class);
        messageBean.house = imHouseBean;
        if (imHouseBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imHouseBean.head_url = userBean.head_url;
                } else {
                    imHouseBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imHouseBean.head_url = agentBean.head_url;
                } else {
                    imHouseBean.head_url = null;
                }
            }
            imHouseBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 手机号
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean phoneData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a phone-number message, type 3. Its envelope is filled exactly as in the other
        // builders.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_PHONE_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMPhoneBean imPhoneBean = gson.fromJson(msgBeanData, IMMessageBean.IMPhoneBean.class);
        messageBean.phone = imPhoneBean;
        if (imPhoneBean != null) {
            // Unlike the other builders, this one also puts the message key into the payload. It
            // is taken from the entry's msg_key, which may be null, and it replaces any MsgKey
            // value that came from the JSON.
            imPhoneBean.MsgKey = msgKey;
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imPhoneBean.head_url = userBean.head_url;
                } else {
                    imPhoneBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imPhoneBean.head_url = agentBean.head_url;
                } else {
                    imPhoneBean.head_url = null;
                }
            }
            imPhoneBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 解锁手机号
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean agreeData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds an unlock-agreement message, type 4, by the same envelope steps as the other
        // builders.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_AGREE_PHONE_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        // IMAgreeBean has no Data field, so Gson keeps nothing from the inner JSON except an
        // Identify key, and the builder overwrites that below.
        IMMessageBean.IMAgreeBean imAgreeBean = gson.fromJson(msgBeanData, IMMessageBean.IMAgreeBean.class);
        messageBean.agree = imAgreeBean;
        if (imAgreeBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imAgreeBean.head_url = userBean.head_url;
                } else {
                    imAgreeBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imAgreeBean.head_url = agentBean.head_url;
                } else {
                    imAgreeBean.head_url = null;
                }
            }
            imAgreeBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 转接判断
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean transferData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a transfer message, type 6, by the same steps as textData.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_TRANSFER_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMTransferBean imTransferBean = gson.fromJson(msgBeanData, IMMessageBean.IMTransferBean.class);
        messageBean.transfer = imTransferBean;
        if (imTransferBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imTransferBean.head_url = userBean.head_url;
                } else {
                    imTransferBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                // For an agent-side transfer entry, the avatar is the stored conversation agent's
                // from the history payload. It is not taken from to_agent_id or any other field in
                // the parsed transfer data.
                if (agentBean != null) {
                    imTransferBean.head_url = agentBean.head_url;
                } else {
                    imTransferBean.head_url = null;
                }
            }
            imTransferBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 自助服务
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean selfServiceData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a self-service message, type 7. The parsed payload goes into the envelope's
        // selfService field.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_SELF_SERVICE_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMSelfServiceBean ssimSelfServiceBean = gson.fromJson(msgBeanData, IMMessageBean.IMSelfServiceBean.class);
        messageBean.selfService = ssimSelfServiceBean;
        if (ssimSelfServiceBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    ssimSelfServiceBean.head_url = userBean.head_url;
                } else {
                    ssimSelfServiceBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    ssimSelfServiceBean.head_url = agentBean.head_url;
                } else {
                    ssimSelfServiceBean.head_url = null;
                }
            }
            ssimSelfServiceBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 系统通知
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean systemTextData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a system-notice message, type 8.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_SYSTEM_TEXT_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMSystemTextBean imSystemTextBean = gson.fromJson(msgBeanData, IMMessageBean.IMSystemTextBean.class);
        messageBean.systemText = imSystemTextBean;
        if (imSystemTextBean != null) {
            // System notices get an avatar by the same isSelf rule as chat messages; nothing here
            // treats them differently.
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imSystemTextBean.head_url = userBean.head_url;
                } else {
                    imSystemTextBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imSystemTextBean.head_url = agentBean.head_url;
                } else {
                    imSystemTextBean.head_url = null;
                }
            }
            imSystemTextBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 预约房源
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean appointHouseData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds a booking message, type 9. It is tagged with VALUE_INT_APPOINT_SUCCESS_TYPE, the
        // same constant organizeData dispatched on.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_APPOINT_SUCCESS_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMAppointHouseBean imAppointHouseBean = gson.fromJson(msgBeanData, IMMessageBean.IMAppointHouseBean.class);
        messageBean.appointHouse = imAppointHouseBean;
        if (imAppointHouseBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imAppointHouseBean.head_url = userBean.head_url;
                } else {
                    imAppointHouseBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imAppointHouseBean.head_url = agentBean.head_url;
                } else {
                    imAppointHouseBean.head_url = null;
                }
            }
            imAppointHouseBean.Identify = identify;
        }
        return messageBean;
    }

    /**
     * 房源估价
     *
     * @param identify    消息标识
     * @param timestamp   时间戳
     * @param isSelf      是否是自己的发送
     * @param msgBeanData 消息内容
     * @param message     原始消息
     */
    public static IMMessageBean houseAppraisalData(String identify, String msgKey, long timestamp, int isSelf, String msgBeanData, V2TIMMessage message) {
        // Builds an appraisal message, type 10, which is the highest value organizeData
        // dispatches.
        IMMessageBean messageBean = new IMMessageBean();
        messageBean.identify = identify;
        messageBean.msg_key = msgKey;
        messageBean.type = IMMessageBean.VALUE_INT_HOUSE_APPRAISAL_TYPE;
        messageBean.time = TimeUtils.formatTime(timestamp);
        messageBean.data = message;
        if (TextUtils.isEmpty(msgBeanData)) {
            return null;
        }
        Gson gson = new Gson();
        IMMessageBean.IMHouseAppraisalBean imHouseAppraisalBean = gson.fromJson(msgBeanData, IMMessageBean.IMHouseAppraisalBean.class);
        messageBean.houseAppraisal = imHouseAppraisalBean;
        if (imHouseAppraisalBean != null) {
            if (isSelf == 1) {
                messageBean.isSelf = true;
                if (userBean != null) {
                    imHouseAppraisalBean.head_url = userBean.head_url;
                } else {
                    imHouseAppraisalBean.head_url = null;
                }
            } else {
                messageBean.isSelf = false;
                if (agentBean != null) {
                    imHouseAppraisalBean.head_url = agentBean.head_url;
                } else {
                    imHouseAppraisalBean.head_url = null;
                }
            }
            imHouseAppraisalBean.Identify = identify;
        }
        return messageBean;
    }

}
