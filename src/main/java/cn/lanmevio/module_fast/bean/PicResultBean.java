/*
 * Holds the picture ids returned in a JSON response, as longs.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class PicResultBean {

    public List<Long> pic_ids;
}
