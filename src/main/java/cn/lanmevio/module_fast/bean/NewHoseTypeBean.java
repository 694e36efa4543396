package cn.lanmevio.module_fast.bean;

import java.util.List;

public class NewHoseTypeBean {

    /**
     * id : 386
     * building_title : 7号楼
     * title : 劲松 1室1厅 南/西 独卫
     * area_text : 24.00
     * total_price : 44.00
     * full_payment_status : 1
     * feature_text : ["近5折","低首付","南北通透","两年内小区"]
     * down_payment : 792666.67
     * loan : 3170666.67
     */

    /**
     * id
     */
    public long id;
    /**
     * 楼栋名
     */
    public String building_title;
    /**
     * 房源标题
     */
    public String title;
    /**
     * 图片
     */
    public String img;
    /**
     * 面积
     */
    public String area_text;
    /**
     * 总价
     */
    public String total_price;
    /**
     * 全款状态 1 全款 0 贷款
     */
    public int full_payment_status;
    /**
     * 标签
     */
    public List<String> feature_text;
    /**
     * 首付
     */
    public String down_payment;
    /**
     * 贷款金额
     */
    public String loan;

    /**
     * Returns 0 when down_payment is missing or not a number, e.g. "792666.67" gives 792666.67.
     */
    public double getDownPayment() {
        try {
            return Double.valueOf(down_payment);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 when loan is missing or not a number.
     */
    public double getLoan() {
        try {
            return Double.valueOf(loan);
        } catch (Exception e) {
            return 0;
        }
    }
}
