/*
 * One card template as sent by the server, plus a local check flag.
 */
package cn.lanmevio.module_my.bean;

/**
 * 名片模板
 */
public class CardTemplateBean {
    public long id;
    public String title;
    /** 模板背景图 */
    public String pic_path;
    /** 文字配色：1、3 各有一套，其他为默认 */
    public int template_color;
    /** 模板列表中是否选中（本地） */
    public boolean isCheck;

    /**
     * 是否是一个可用的模板（有模板 id）
     */
    public boolean isHave() {
        // An unset id stays 0 and fails this check.
        return id > 0;
    }
}
