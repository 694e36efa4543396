/*
 * Builds the JSON body for a MsgType 4 custom message whose Data is a nested object rather than a
 * string. getChangePhoneData fills the envelope the same way SendMessageParamsBean does. It then
 * copies msgKey and, when a Tencent IM V2TIMMessage is given, that message's seq, random and
 * timestamp into CustomerChangePhoneDataBean before Gson serializes the whole tree.
 */
package com.lanmevio.im.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class SendMessageParamsBean2 {
    public String From_Account;
    public String To_Account;
    public long MsgSeq = 1;
    public long MsgRandom;
    public List<MsgBodyBean> MsgBody;
    public CustomerDataBean customerData;

    public static class MsgBodyBean {

        public MsgContent MsgContent;
    }

    public static class MsgContent {
        public String Text;
    }


    public static class CustomerDataBean {


        public String Identify;
        public int MsgType;
        public CustomerChangePhoneDataBean Data;


    }
    public static class CustomerChangePhoneDataBean {

        public String MsgKey;
        /**
         * When no V2TIMMessage is passed, these three stay 0, and Gson still writes them because
         * they are primitives.
         */
        public long seq;
        public long random;
        public long msgTime;
    }

    public static String getChangePhoneData(String uniqueId,String fromAccount, String toAccount, String msgKey,V2TIMMessage v2TIMMessage) {
        SendMessageParamsBean2 params = new SendMessageParamsBean2();
        params.From_Account = fromAccount;
        params.To_Account = toAccount;
        // This counter belongs to this class alone and runs independently of
        // SendMessageParamsBean's, so the two classes can hand out the same MsgSeq value.
        params.MsgSeq = mMsgSeq++;
        params.MsgRandom=getRandom();


        CustomerDataBean customerData=new CustomerDataBean();
        customerData.MsgType=4;
        CustomerChangePhoneDataBean customerChangePhoneDataBean=new CustomerChangePhoneDataBean();
        customerData.Data=customerChangePhoneDataBean;
        customerData.Data.MsgKey= msgKey;
        if(v2TIMMessage != null){
            customerData.Data.seq = v2TIMMessage.getSeq();
            customerData.Data.random = v2TIMMessage.getRandom();
            customerData.Data.msgTime = v2TIMMessage.getTimestamp();
        }
        customerData.Identify=uniqueId;
        params.customerData=customerData;

        List<MsgBodyBean> msgBody = new ArrayList<>();
        MsgBodyBean msgBodyBean = new MsgBodyBean();
        MsgContent msgContent = new MsgContent();
        msgBodyBean.MsgContent = msgContent;
        msgBody.add(msgBodyBean);
        params.MsgBody = msgBody;


        Gson gson = new Gson();
        return gson.toJson(params);
    }

    /**
     * Same range as SendMessageParamsBean.getRandom: 100000 to 999999.
     */
    public static int getRandom() {
        return (int) ((Math.random() * 9 + 1) * 100000);
    }

    private static long mMsgSeq;
}
