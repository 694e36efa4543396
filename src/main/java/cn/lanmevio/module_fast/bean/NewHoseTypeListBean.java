/*
 * One page of house-type results: the list of NewHoseTypeBean items plus page, pagesize and
 * page_nums as sent; the sample shows page 1, pagesize 20 and page_nums 1.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class NewHoseTypeListBean {

    /**
     * list : [{"id":"382","building_title":"6号楼","title":"劲松 1室1厅 南/西 独卫","full_payment_status":"0","feature_text":["近5折","低首付","南北通透","两年内小区"],"down_payment":"9514.00","loan":"38056.00","total_price":"44.00","area_text":"462.00"}]
     * page_nums : 1
     * pagesize : 20
     * page : 1
     */

    public int page_nums;
    public int pagesize;
    public int page;
    public List<NewHoseTypeBean> list;

}
