/*
 * Holds one month string that is used only for display.
 */
package cn.lanmevio.library_widget.bean;

public class TransDataBean {
    public String static_month;//时间（展示用）
}
