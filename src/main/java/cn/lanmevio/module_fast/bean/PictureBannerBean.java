/*
 * Builds the ordered slide list for a picture banner from optional VR, video, album and design
 * data. getAllPictureData puts a made-up VR slide and a made-up video slide first when they have
 * content, then the album and design pictures; getJustPictureData takes only album and design.
 * Both tag every slide with a type constant and with its position inside its own group. They also
 * record where each group starts in videoIndex, albumIndex and designIndex, so those fields only
 * mean something after one of the two methods has run. Album and design beans are changed in
 * place, not copied.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureBannerBean {
    /**
     * Values written into DetailsPictureBean.type so the banner can tell slide kinds apart; they
     * are type codes, not positions.
     */
    public static final int VALUE_INT_VR_TYPE = 4097;
    public static final int VALUE_INT_VIDEO_TYPE = 4098;
    public static final int VALUE_INT_ALBUM_TYPE = 4099;
    public static final int VALUE_INT_DESIGN_TYPE = 4100;

    /**
     * VR
     */
    public VRBean vr;

    public static class VRBean {
        public String vr_pic_url;
        public String vr_link;
    }

    /**
     * 视频
     */
    public VideoBean video;

    public static class VideoBean {
        public String video_url;
        public String cover_url;
        public String update_time;
    }

    /**
     * 实景图
     */
    public List<DetailsPictureBean> album;
    /**
     * 设计图
     */
    public List<DetailsPictureBean> design;


    /**
     * 是否展示vr
     */
    public boolean isShowVR() {
        if (vr == null) {
            return false;
        }
        // Either a link or a picture is enough, so a VR with only a link still produces a slide
        // whose pic_url may be empty.
        return !TextUtils.isEmpty(vr.vr_link) || !TextUtils.isEmpty(vr.vr_pic_url);
    }


    /**
     * 是否展示视频
     */
    public boolean isShowVideo() {
        if (video == null) {
            return false;
        }
        // A video with only a URL still counts, and its slide then takes cover_url as its picture
        // even if that is empty.
        return !TextUtils.isEmpty(video.video_url) || !TextUtils.isEmpty(video.cover_url);
    }

    /**
     * Start positions of each group in the most recently built list; a group that is absent or
     * null leaves its index at its earlier value, which is 0 at first.
     */
    public int videoIndex;
    public int designIndex;
    public int albumIndex;

    /**
     * 所有图片
     */
    public List<DetailsPictureBean> getAllPictureData() {
        List<DetailsPictureBean> pictureData = new ArrayList<>();
        if (isShowVR()) {
            DetailsPictureBean bean = new DetailsPictureBean();
            // The fixed negative ids keep the made-up VR and video slides apart from each other.
            bean.id = -10;
            bean.type = VALUE_INT_VR_TYPE;
            bean.currentNum = 1;
            bean.totalNum = 1;
            bean.pic_url = vr.vr_pic_url;
            pictureData.add(bean);
        }

        if (isShowVideo()) {
            // Example: with VR shown, video shown, 3 album and 2 design pictures, videoIndex is 1,
            // albumIndex 2 and designIndex 5, in a list of 7.
            videoIndex = pictureData.size();
            DetailsPictureBean bean = new DetailsPictureBean();
            bean.id = -20;
            bean.type = VALUE_INT_VIDEO_TYPE;
            bean.currentNum = 1;
            bean.totalNum = 1;
            bean.pic_url = video.cover_url;
            pictureData.add(bean);
        }

        if (album != null) {
            albumIndex = pictureData.size();
            int size = album.size();
            for (int i = 0; i < size; i++) {
                DetailsPictureBean bean = album.get(i);
                bean.type = VALUE_INT_ALBUM_TYPE;
                // currentNum counts from 1 within the group and totalNum is the group size, so
                // album pictures read 1/3, 2/3, 3/3.
                bean.currentNum = i + 1;
                bean.totalNum = size;
                pictureData.add(bean);
            }
        }

        if (design != null) {
            designIndex = pictureData.size();
            int size = design.size();
            for (int i = 0; i < size; i++) {
                DetailsPictureBean bean = design.get(i);
                bean.type = VALUE_INT_DESIGN_TYPE;
                bean.currentNum = i + 1;
                bean.totalNum = size;
                pictureData.add(bean);
            }
        }

        return pictureData;
    }

    public List<DetailsPictureBean> getJustPictureData() {
        List<DetailsPictureBean> pictureData = new ArrayList<>();

        if (album != null) {
            // Without VR and video, the album (when present) starts at 0 and design starts right
            // after the album pictures.
            albumIndex = 0;
            int size = album.size();
            for (int i = 0; i < size; i++) {
                DetailsPictureBean bean = album.get(i);
                bean.type = VALUE_INT_ALBUM_TYPE;
                bean.currentNum = i + 1;
                bean.totalNum = size;
                pictureData.add(bean);
            }
        }

        if (design != null) {
            designIndex = pictureData.size();
            int size = design.size();
            for (int i = 0; i < size; i++) {
                DetailsPictureBean bean = design.get(i);
                bean.type = VALUE_INT_DESIGN_TYPE;
                bean.currentNum = i + 1;
                bean.totalNum = size;
                pictureData.add(bean);
            }
        }

        return pictureData;
    }

}
