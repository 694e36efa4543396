/*
 * Builds JSON request bodies for custom IM messages. Each static builder fills a fresh
 * SendMessageParamsBean with sender, receiver, a sequence number from the shared mMsgSeq counter
 * and a six-digit random value. It then wraps the payload in a CustomerDataBean with a fixed
 * MsgType: getTextData uses 1, getHouseData 2, getPhoneData 3 and getChangePhoneData 4. Each
 * builder adds one MsgBody entry with an empty MsgContent and serializes the result with Gson.
 * Because Gson writes Java field names directly, the JSON keys match the field names exactly as
 * declared.
 */
package com.lanmevio.im.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SendMessageParamsBean {
    public String From_Account;
    public String To_Account;
    /**
     * Every builder overwrites this starting value with the counter, so the 1 only survives on
     * instances created some other way.
     */
    public long MsgSeq = 1;
    public long MsgRandom;
    /**
     * Builders always put exactly one entry here, and its Text stays null. Gson drops null fields
     * by default, so the list serializes as [{"MsgContent":{}}].
     */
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
        public String Data;

        /**
         * This is a primitive, so Gson always writes it; builders that never set it send 0.
         */
        public int FlagOfSessionStart;

        public CustomerDataBean.FallbackBean Fallback;// 只有MsgType=1 才传

            /**
             * Only getTextData fills this, from a JSON string. The private no-arg constructor does
             * not block Gson, which creates instances reflectively.
             */
            public static class FallbackBean{
                public String scene;
                public String extra;

                private FallbackBean() {}
            }
    }


    /**
     * A non-empty fallback string is parsed as JSON into scene and extra, so malformed JSON makes
     * Gson throw and nothing is returned. A null or empty string leaves Fallback null, and it is
     * left out of the output.
     */
    public static String getTextData(String uniqueId, String fromAccount, String toAccount, String msg,int FlagOfSessionStart,String fallback) {
        SendMessageParamsBean params = new SendMessageParamsBean();
        params.From_Account = fromAccount;
        params.To_Account = toAccount;
        // Post-increment means the first call in a process gets 0, the next gets 1, and so on. The
        // counter is shared by all four builders of this class.
        params.MsgSeq = mMsgSeq++;
        params.MsgRandom=getRandom();


        CustomerDataBean customerData=new CustomerDataBean();
        customerData.MsgType=1;
        customerData.FlagOfSessionStart=FlagOfSessionStart;
        if (!TextUtils.isEmpty(fallback)) {
            customerData.Fallback = new Gson().fromJson(fallback, CustomerDataBean.FallbackBean.class);
        }
        customerData.Data=msg;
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
    public static String getHouseData(String uniqueId,String fromAccount, String toAccount, String msg,int FlagOfSessionStart) {
        SendMessageParamsBean params = new SendMessageParamsBean();
        params.From_Account = fromAccount;
        params.To_Account = toAccount;
        params.MsgSeq = mMsgSeq++;
        params.MsgRandom=getRandom();


        CustomerDataBean customerData=new CustomerDataBean();
        customerData.MsgType=2;
        customerData.FlagOfSessionStart=FlagOfSessionStart;
        customerData.Data=msg;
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
     * Only the identifier is carried: Data stays null and is omitted, and FlagOfSessionStart is
     * written as 0.
     */
    public static String getPhoneData(String uniqueId,String fromAccount, String toAccount) {
        SendMessageParamsBean params = new SendMessageParamsBean();
        params.From_Account = fromAccount;
        params.To_Account = toAccount;
        params.MsgSeq = mMsgSeq++;
        params.MsgRandom=getRandom();


        CustomerDataBean customerData=new CustomerDataBean();
        customerData.MsgType=3;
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
     * Data here holds the raw msgKey string, whereas SendMessageParamsBean2 builds the same
     * MsgType 4 with an object in Data.
     */
    public static String getChangePhoneData(String uniqueId,String fromAccount, String toAccount, String msgKey) {
        SendMessageParamsBean params = new SendMessageParamsBean();
        params.From_Account = fromAccount;
        params.To_Account = toAccount;
        params.MsgSeq = mMsgSeq++;
        params.MsgRandom=getRandom();


        CustomerDataBean customerData=new CustomerDataBean();
        customerData.MsgType=4;
        customerData.Data= msgKey;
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
     * Math.random() lies in [0,1), so the expression lies in [100000, 1000000) and the int cast
     * yields 100000 to 999999. For example, 0.5 gives (4.5+1)*100000 = 550000.
     */
    public static int getRandom() {
        return (int) ((Math.random() * 9 + 1) * 100000);
    }

    /**
     * Starts at 0 each time the class is loaded, and Gson skips it because it is static.
     */
    private static long mMsgSeq;
}
