package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

public class HouseDetailsPicsBean {
    public String pic_url;
    public long id;
    public int type;

    public String url;

    /**
     * Prefers pic_url, and uses url only when pic_url is null or empty.
     */
    public String getUrl() {
        if(!TextUtils.isEmpty(pic_url)){
            return pic_url;
        }
        return url;
    }
}
