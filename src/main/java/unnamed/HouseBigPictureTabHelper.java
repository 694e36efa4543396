/*
 * Builds the category tabs over the big-picture pager and keeps them in step with it. initTabs
 * rebuilds both the list of HouseBigPictureTabBean and the TabLayout from a PictureBannerBean, in
 * the order VR, video, album, design. Each tab holds the index of its category's first picture and
 * its picture count, and tab i of the layout carries tabs.get(i) as its tag. A selection made by
 * the user reaches OnTabClickListener. selectTab selects a tab with the selecting flag set, so the
 * listener ignores that selection.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.HouseBigPictureTabBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图页顶部分类 Tab：VR、视频、图片、户型，各自指向该分类第一张图；滑动图片时选中所属分类
 */
public class HouseBigPictureTabHelper {

    public interface OnTabClickListener {
        void onTabClick(HouseBigPictureTabBean tab);
    }

    public List<HouseBigPictureTabBean> tabs = new ArrayList<>();
    /** While true, a tab selected by selectTab is not reported as a click. */
    public boolean selecting;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public void initTabs(Context context, PictureBannerBean banner, TabLayout tabLayout, OnTabClickListener listener) {
        tabs.clear();
        tabLayout.removeAllTabs();
        if (banner.isShowVR()) {
            // The VR tab points at index 0 and counts one picture.
            addTab("VR", 0, 1, PictureBannerBean.VALUE_INT_VR_TYPE);
        }
        if (banner.isShowVideo()) {
            addTab("视频", banner.videoIndex, 1, PictureBannerBean.VALUE_INT_VIDEO_TYPE);
        }
        if (banner.album != null && banner.album.size() > 0) {
            addTab("图片", banner.albumIndex, banner.album.size(), PictureBannerBean.VALUE_INT_ALBUM_TYPE);
        }
        if (banner.design != null && banner.design.size() > 0) {
            addTab("户型", banner.designIndex, banner.design.size(), PictureBannerBean.VALUE_INT_DESIGN_TYPE);
        }
        for (HouseBigPictureTabBean tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.name).setTag(tab));
        }
        // The previous listener is removed before the new one is added, so calling initTabs again
        // does not report one tap twice.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!selecting && listener != null) {
                    listener.onTabClick((HouseBigPictureTabBean) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected is reported the same way as a new
                // selection.
                onTabSelected(tab);
            }
        });
    }

    private void addTab(String name, int index, int num, int type) {
        HouseBigPictureTabBean tab = new HouseBigPictureTabBean();
        tab.name = name;
        tab.index = index;
        tab.num = num;
        tab.type = type;
        tabs.add(tab);
    }

    /** Selects the tab of the picture's type, without reporting it as a click. */
    public void selectTab(DetailsPictureBean picture, TabLayout tabLayout) {
        // Tabs are matched by position, which holds because initTabs adds them to tabs and to the
        // layout in the same order. A tab of the picture's type that is already selected is left
        // alone, so no selection fires.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tabs.get(i).type == picture.type && tab != null && !tab.isSelected()) {
                // TabLayout dispatches onTabSelected from inside tab.select(), so the flag only
                // needs to be set around that one call.
                selecting = true;
                tab.select();
                selecting = false;
            }
        }
    }
}
