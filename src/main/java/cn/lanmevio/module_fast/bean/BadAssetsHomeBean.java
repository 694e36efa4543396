/*
 * Holds the parsed home payload for the bad-asset section: one intro video, a list of further
 * videos and a list of recommended listings, each a plain nested record with no logic.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

/**
 * 不良资产首页信息
 */
public class BadAssetsHomeBean {

    public IntroVideoBean intro_video;
    public List<VideoBean> video;
    public List<PrecisionPushBean> precision_push;

    /**
     * IntroVideoBean carries both img_title and title, while VideoBean puts its heading in name,
     * so code reading headings has to treat the two types differently.
     */
    public static class IntroVideoBean {
        public String img_title;
        public String img_url;//视频封面
        public String description;//视频描述
        public String link_url;
        public String title;//视频标题
    }

    public static class VideoBean {
        public String name;//标题
        public String img_url;//视频封面
        public String description;//视频描述
        public String link_url;//视频链接
    }

    /**
     * 精选推荐
     */
    public static class PrecisionPushBean {
        public long id;
        public String id_code;
        public String title;//标题
        public String pic_cover_url;//封面
        public String market_price;//市场价格
        public String discount_price_wan;//流拍价格、法拍价格
        public String discount_price_name;//流拍价格、法拍价格
        public String estimated_rate;
        public int type;//类型
        public String title_all;
        public int is_read;//是否看过
    }
}
