/*
 * Pairs a text string with an int value, centerImage, for one service-content entry; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class BadAssetsHomeServiceContentBean {

    public String content;
    public int centerImage;
}
