/*
 * Copies carousel picture beans into preview beans, keeping list order.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播的图片转成大图预览的图片（id、类型与地址）
 */
public class PicsConverter {

    /**
     * null 为 null；列表中的 null 略过
     */
    public static List<HouseDetailsPicsBean> convert(List<DetailsPictureBean> pictures) {
        if (pictures == null) {
            return null;
        }
        List<HouseDetailsPicsBean> list = new ArrayList<>();
        for (DetailsPictureBean picture : pictures) {
            if (picture == null) {
                continue;
            }
            // Only id, type and pic_url are copied. For example, [a, null, b] gives two beans, one
            // for a and one for b.
            HouseDetailsPicsBean bean = new HouseDetailsPicsBean();
            bean.id = picture.id;
            bean.type = picture.type;
            bean.pic_url = picture.pic_url;
            list.add(bean);
        }
        return list;
    }
}
