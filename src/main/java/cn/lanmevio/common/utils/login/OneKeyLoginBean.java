/*
 * Public-field holder for a login result: codes, request id, vendor, message, token and carrier
 * failure data.
 */
package cn.lanmevio.common.utils.login;

public class OneKeyLoginBean {
    public int requestCode;
    public String code;
    public String requestId;
    public String vendorName;
    public String msg;
    public String token;
    public String carrierFailedResultData; //获取运营商授权码失败时的相关信息

}
