/*
 * Two banner image pairs, one for homepage and one for house_list. Each BannerBean reports,
 * through TextUtils.isEmpty, whether its bg_url or photo_url is null or empty.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

public class HouseListBannerBean {
    public BannerBean homepage;
    public BannerBean house_list;

    public static class BannerBean {
        public String bg_url;
        public String photo_url;

        public boolean isBGEmpty() {
            return TextUtils.isEmpty(this.bg_url);
        }

        public boolean isPhotoEmpty() {
            return TextUtils.isEmpty(this.photo_url);
        }
    }
}
