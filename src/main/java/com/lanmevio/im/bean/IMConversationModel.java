/*
 * Converts Tencent IM conversations into IMConversationBean rows and keeps one static history list
 * with a page count. setHistoryList, addHistoryList and updateHistoryListData replace, append to
 * or merge into that list, and each one recomputes pageAllNum. getPageDataList sorts the list
 * newest first in place and returns a prefix that covers the requested pages. All state is static,
 * so every caller reads and changes the same list.
 */
package com.lanmevio.im.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TimeFormatUtil;

public class IMConversationModel {


    /**
     * Null until setHistoryList, addHistoryList or a merge creates or assigns it. setHistoryList
     * stores the caller's own list object, so later sorting and edits here change that list.
     */
    private static List<IMConversationBean> mHistoryList;
    /**
     * Number of VALUE_INT_PAGE_SIZE pages needed for mHistoryList. Only updatePageAllNum writes
     * it.
     */
    private static int pageAllNum;

    private static final int VALUE_INT_PAGE_SIZE = 20;

    //IM聊天消息转换封装
    public static List<IMConversationBean> getIMConversationList(List<V2TIMConversation> list) {
        List<IMConversationBean> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation conversation = list.get(i);
            if (conversation != null) {
                IMConversationBean msgItemBean = new IMConversationBean();
                msgItemBean.conversationId = conversation.getConversationID();
                msgItemBean.type = IMConversationBean.VALUE_INT_IM_MESSAGE_TYPE;
                msgItemBean.userId = conversation.getUserID();
                msgItemBean.icon = conversation.getFaceUrl();
                msgItemBean.title = conversation.getShowName();
                V2TIMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    msgItemBean.timeStamp = lastMessage.getTimestamp();
                    msgItemBean.time = TimeFormatUtil.formatTime(lastMessage.getTimestamp());
                    // Preview text comes only from a custom element, whose bytes are decoded with
                    // the platform default charset and parsed as JSON.
                    V2TIMCustomElem customElem = lastMessage.getCustomElem();
                    if (customElem != null) {
                        String customElemData = new String(customElem.getData());
                        if (!TextUtils.isEmpty(customElemData)) {
                            try {
                                JSONObject json = new JSONObject(customElemData);
                                // A missing MsgType or Data throws a JSONException. The catch
                                // below swallows it, so content stays unset, but the row is still
                                // added.
                                int msgType = json.getInt("MsgType");
                                String data = json.getString("Data");
                                // MsgType decides where the preview comes from. It is Data itself
                                // for common text, a title or content field for types whose
                                // payload Gson re-parses into a typed bean, or a fixed string. An
                                // unknown type leaves content null.
                                if (msgType == IMMessageBean.VALUE_INT_COMMON_TYPE) {
                                    //文本消息
                                    msgItemBean.content = data;
                                } else if (msgType == IMMessageBean.VALUE_INT_HOUSE_TYPE) {
                                    //房源链接
                                    IMMessageBean.IMHouseBean houseBean = new Gson().fromJson(customElemData, IMMessageBean.IMHouseBean.class);
                                    if (houseBean != null) {
                                        IMMessageBean.IMHouseBean.DataBean dataBean = houseBean.Data;
                                        if (dataBean != null) {
                                            msgItemBean.content = dataBean.title;
                                        }
                                    }
                                } else if (msgType == IMMessageBean.VALUE_INT_PHONE_TYPE) {
                                    //咨询电话
                                    IMMessageBean.IMPhoneBean phoneBean = new Gson().fromJson(customElemData, IMMessageBean.IMPhoneBean.class);
                                    if (phoneBean != null) {
                                        IMMessageBean.IMPhoneBean.DataBean dataBean = phoneBean.Data;
                                        if (dataBean != null) {
                                            msgItemBean.content = dataBean.title;
                                        }
                                    }
                                } else if (msgType == IMMessageBean.VALUE_INT_SYSTEM_TEXT_TYPE) {
                                    //系统文本消息
                                    IMMessageBean.IMSystemTextBean textBean = new Gson().fromJson(customElemData, IMMessageBean.IMSystemTextBean.class);
                                    if (textBean != null) {
                                        IMMessageBean.IMSystemTextBean.DataBean dataBean = textBean.Data;
                                        if (dataBean != null) {
                                            msgItemBean.content = dataBean.content;
                                        }
                                    }
                                } else if (msgType == IMMessageBean.VALUE_INT_TRANSFER_TYPE) {
                                    //咨询量较大，推荐金牌顾问服务
                                    msgItemBean.content = "当前咨询量较大，已为您升级对接金牌顾问";
                                } else if (msgType == IMMessageBean.VALUE_INT_SELF_SERVICE_TYPE) {
                                    //自助服务
                                    IMMessageBean.IMSelfServiceBean serviceBean = new Gson().fromJson(customElemData, IMMessageBean.IMSelfServiceBean.class);
                                    if (serviceBean != null) {
                                        IMMessageBean.IMSelfServiceBean.DataBean dataBean = serviceBean.Data;
                                        if (dataBean != null) {
                                            msgItemBean.content = dataBean.title;
                                        }
                                    }
                                } else if (msgType == IMMessageBean.VALUE_INT_APPOINT_SUCCESS_TYPE) {
                                    // 预约成功
                                    msgItemBean.content = "预约看房提交成功！";
                                } else if (msgType == IMMessageBean.VALUE_INT_HOUSE_APPRAISAL_TYPE) {
                                    // 房屋值拍测评
                                    msgItemBean.content = "房屋值拍测评";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The unread count is taken even when there is no last message.
                msgItemBean.num = conversation.getUnreadCount();
                resultList.add(msgItemBean);
            }
        }

        return resultList;
    }


    /**
     * Appends rows without deduplicating or sorting, because ordering happens only in
     * getPageDataList. A null dataList makes addAll throw.
     */
    public static void addHistoryList(List<IMConversationBean> dataList) {
        //新增histroyList的数据，这里只做add处理，排序在取分页数据时进行
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
        mHistoryList.addAll(dataList);

        //更新总页数
        updatePageAllNum();
    }

    /**
     * Returns null before any list exists. Otherwise it sorts, then returns the first pageNum × 20
     * rows, or the whole list once that reaches its size. With 45 rows, page 2 gives rows 0–39 and
     * page 3 gives all 45. The result is a view of, or the same object as, mHistoryList, so later
     * changes to the history show through it.
     */
    public static List<IMConversationBean> getPageDataList(int pageNum) {
        if (mHistoryList == null) return null;
        // For each position i, any later row with a strictly newer timeStamp is swapped into i, so
        // i ends up holding the newest remaining row. Null rows are never compared or moved. Equal
        // timestamps keep their order. The cost is quadratic.
        for (int i = 0; i < mHistoryList.size() - 1; i++) {
            for (int j = i + 1; j < mHistoryList.size(); j++) {
                IMConversationBean bean = mHistoryList.get(i);
                if (bean != null) {
                    IMConversationBean temBean = mHistoryList.get(j);
                    if (temBean != null) {
                        if (temBean.timeStamp > bean.timeStamp) {
                            mHistoryList.set(i, temBean);
                            mHistoryList.set(j, bean);
                        }
                    }
                }
            }
        }

        //每页VALUE_INT_PAGE_SIZE条数据，当前是第几页，就要加载几页的数据
        int temPage = pageNum * VALUE_INT_PAGE_SIZE;
        if (temPage < mHistoryList.size()) {
            return mHistoryList.subList(0, temPage);
        } else {
            return mHistoryList;
        }

    }

    /**
     * Passing null clears the history and sets pageAllNum to 0.
     */
    public static void setHistoryList(List<IMConversationBean> list) {
        mHistoryList = list;
        //更新总页数
        updatePageAllNum();
    }

    /**
     * Merges one row keyed by userId and ignores rows without one. The first existing row with
     * that userId gets its icon, title, content, time, timeStamp and num overwritten in place; its
     * conversationId, type and isMyCustom are kept. A row with no match is appended.
     */
    private static void updateHistoryItemData(IMConversationBean msgItemBean) {
        if (msgItemBean == null) return;
        String userId = msgItemBean.userId;
        if (TextUtils.isEmpty(userId)) return;
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
            mHistoryList.add(msgItemBean);
        } else if (mHistoryList.size() <= 0) {
            mHistoryList.add(msgItemBean);
        } else {
            boolean isUpdateUser = false;
            for (int i = 0; i < mHistoryList.size(); i++) {
                IMConversationBean tempBean = mHistoryList.get(i);
                if (tempBean == null) continue;
                if (userId.equals(tempBean.userId)) {
                    isUpdateUser = true;
                    tempBean.icon = msgItemBean.icon;
                    tempBean.title = msgItemBean.title;
                    tempBean.content = msgItemBean.content;
                    tempBean.time = msgItemBean.time;
                    tempBean.timeStamp = msgItemBean.timeStamp;
                    tempBean.num = msgItemBean.num;
                    break;
                }
            }
            if (!isUpdateUser) {
                mHistoryList.add(msgItemBean);
            }
        }
    }

    //更新聊天item数据
    public static void updateHistoryListData(List<IMConversationBean> imConversationList) {
        // Ignores null or empty input. Walks the batch from last to first, so when two rows share
        // a userId the earlier one in the batch is applied last and wins. The page count is
        // recomputed once at the end.
        if (imConversationList == null || imConversationList.size() <= 0) return;
        for (int i = imConversationList.size() - 1; i >= 0; i--) {
            IMConversationBean msgItemBean = imConversationList.get(i);
            if (msgItemBean != null) {
                updateHistoryItemData(msgItemBean);
            }
        }

        //更新总页数
        updatePageAllNum();
    }

    //更新总页数
    private static void updatePageAllNum() {
        // Ceiling division by 20: 45 rows give 2 full pages plus a remainder, so 3; 40 rows give
        // 2; no rows give 0.
        if (mHistoryList != null) {
            pageAllNum = mHistoryList.size() / VALUE_INT_PAGE_SIZE;
            if (mHistoryList.size() % VALUE_INT_PAGE_SIZE > 0) {
                pageAllNum++;
            }
        } else {
            pageAllNum = 0;
        }

    }

    public static int getPageAllNum() {
        return pageAllNum;
    }


}
