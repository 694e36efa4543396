/*
 * Holds the parsed detail record for one bad-asset listing as public fields, with nested agent,
 * share, pawn, picture and attachment records. Its one method converts pic_infos into
 * DetailsPictureBean objects. CommunityDetailsBean.url_list already holds that type, so pictures
 * from both sources share one shape.
 */
package cn.lanmevio.module_fast.bean;

import java.util.ArrayList;
import java.util.List;

public class BadAssetsDetailsBean {

    public String title;
    public int type;
    public int state;
    public String state_name;
    public String id_code;
    public String address;
    public String creditor_type_name;
    public String region_city;
    public String estimated_rate_after;
    public String touzifangan;
    public String xiangmuliangdian;
    public String market_price_wan_after;
    public String discount_price_wan_after;
    public String creditor;
    public String four_zero_zero_show;
    public String four_zero_zero;
    public int is_follow;
    public String introduction;
    public AgentBean agent;
    public ShareBean share;
    public List<PawnAfterBean> pawn_after;
    public List<PicInfoBean> pic_infos;
    public List<EnclosureInfoBean> atta_infos;

    /**
     * Returns null, not an empty list, when pic_infos is null, and an empty list when pic_infos is
     * empty. Null entries are skipped, so the result can be shorter than pic_infos: three entries
     * with the middle one null give two beans. Only id and url (into pic_url) are copied, so type,
     * title, currentNum and totalNum stay at their defaults for the caller to set.
     */
    public List<DetailsPictureBean> getDetailsPictureBeanList(){
        if(pic_infos == null){
            return null;
        }else {
            List<DetailsPictureBean> mList = new ArrayList<>();
            DetailsPictureBean mPictureBean;
            for (int i = 0; i < pic_infos.size(); i++) {
                mPictureBean = new DetailsPictureBean();
                PicInfoBean mPicInfoBean = pic_infos.get(i);
                if (mPicInfoBean != null) {
                    mPictureBean.id = mPicInfoBean.id;
                    mPictureBean.pic_url = mPicInfoBean.url;
                    mList.add(mPictureBean);
                }
            }
            return mList;
        }
    }

    public static class PicInfoBean {
        public long id;
        public String url;//图片地址
    }

    public static class AgentBean {
        public String full_name;
        public String haopinglv_after;
        public String head_url;
        public String four_zero_zero;
    }

    public static class ShareBean {
        public String share_title;
        public String share_type_name;
        public String share_region_city;
        public String share_xiangmuliangdian;
        public String share_discount_price;
        public String share_market_price_wan;
        public String share_cover;
        public String share_url;
    }

    public static class PawnAfterBean {
        public String title;
        public boolean isCheck;
        public List<ListBean> list;
        public List<ListBean> list_show;

        public static class ListBean {
            public String val;
            public String name;
        }
    }

    /**
     * 附件
     */
    public static class EnclosureInfoBean {
        public long id;
        public String old_name;
        public String url;
    }
}
