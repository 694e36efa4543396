/*
 * Copies each detail-page picture into a preview bean field by field (pic_url, id, type), keeping
 * input order; a null list gives null, not an empty list.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页图片转为图片预览的数据：地址、id 与类型不变；null 得 null。
 */
public class ImageConverter {

    public static List<HouseDetailsPicsBean> convert(List<DetailsPictureBean> pictures) {
        if (pictures == null) return null;
        List<HouseDetailsPicsBean> list = new ArrayList<>();
        for (DetailsPictureBean picture : pictures) {
            // A null entry is dropped, so items after it sit at smaller indices than in the input.
            if (picture == null) continue;
            HouseDetailsPicsBean bean = new HouseDetailsPicsBean();
            bean.pic_url = picture.pic_url;
            bean.id = picture.id;
            bean.type = picture.type;
            list.add(bean);
        }
        return list;
    }
}
