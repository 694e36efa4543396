package cn.lanmevio.common.utils.im.offlinepush.result;

/**
 * 离线推送消息：what a tapped IM push carries (its "entity"): what to do and who sent it.
 */
public class OfflineMessageBean {

    /** 1: 打开与发送者的聊天 */
    public int action;

    /** 发送者的IM用户id */
    public String sender;
}
