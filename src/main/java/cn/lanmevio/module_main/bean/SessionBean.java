/*
 * Holds the session_id string that SplashActivity saves as the session key.
 */
package cn.lanmevio.module_main.bean;

public class SessionBean {
    public String session_id;
}
