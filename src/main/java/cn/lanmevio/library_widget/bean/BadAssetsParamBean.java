/*
 * Option lists for the asset filters. discount_price_tags uses BadAssetsMultiItemBean02 for String
 * values; every other list uses the int-valued BadAssetsMultiItemBean.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class BadAssetsParamBean {
    public List<BadAssetsMultiItemBean02> discount_price_tags;
    public List<BadAssetsMultiItemBean> pawn_types;
    public List<BadAssetsMultiItemBean> region;
    public List<BadAssetsMultiItemBean> search_order_by;
    public List<BadAssetsMultiItemBean> type;
    public List<BadAssetsMultiItemBean> type_all;
}
