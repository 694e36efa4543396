package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * Holds a result id, a list of Long picture ids and a video URL.
 */
public class PicResultBean {
    public String id;
    public List<Long> pic_ids;
    public String video_url;
}
