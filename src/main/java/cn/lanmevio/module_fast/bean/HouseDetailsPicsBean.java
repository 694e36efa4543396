/*
 * Picture record that can carry its address in either pic_url or url; getUrl picks one.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

public class HouseDetailsPicsBean {
    public String pic_url;
    public long id;
    public int type;

    public String url;
    /** 带水印的图片地址 */
    public String img_water;
    /** 尽调图片：所属的尽调记录与记录中的一组 */
    public long parent_id;
    public int type_data;

    /**
     * A non-empty pic_url wins; otherwise url is returned as is, even if null, and img_water is
     * not considered.
     */
    public String getUrl() {
        if(!TextUtils.isEmpty(pic_url)){
            return pic_url;
        }
        return url;
    }
}
