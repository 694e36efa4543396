package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanmevio.module_fast.widget.FastDetailItemBottomView;
import cn.lanmevio.module_fast.widget.HousePictureBannerView;
import cn.lanmevio.module_main.StartDriver;
import unnamed.HouseVideoDetailAdapter;

/** Job: the picture gallery and big pictures, the video, the VR tour page and the PDF/office previews open with the house's media. */
@RunWith(RobolectricTestRunner.class)
public class HouseMediaTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /** Taps the picture the banner shows now. */
    private static void tapShownPicture(HousePictureBannerView banner) {
        ViewPager2 pager = (ViewPager2) ((ViewGroup) banner.bannerView.bannerViewPager).getChildAt(0);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View[] shown = new View[1];
        assertTrue(StartDriver.waitFor(() -> (shown[0] = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem())) != null));
        shown[0].performClick();
    }

    @Test
    public void theBannerOpensTheVideoTheBigPicturesAndTheVrTour() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        HousePictureBannerView banner = page.pictureBannerView;
        assertTrue(StartDriver.waitFor(() -> banner.pictureList != null && page.houseDetails != null));

        // the banner starts at the video: its page opens the video with the house first (the fact
        // videos' next page follows it once it is the last one shown)
        tapShownPicture(banner);
        Intent videoRoute = StartDriver.next();
        HouseVideoDetailActivity video = StartDriver.start(videoRoute);
        assertEquals(1001, video.adapter.items.get(0).houses.get(0).id);
        // its video's address answers (a placeholder: the stand-in serves no playable video)
        assertTrue(cn.lanmevio.common.web.WebScreens.get(video.adapter.items.get(0).video_url).startsWith("video "));
        // no ExoPlayer controls over the page's own; the agent's bar one row on the black page: avatar, white
        // name, 在线咨询 (the chat) and 电话咨询 (the call) left to right at one height
        HouseVideoDetailAdapter.ViewHolder shownVideo = (HouseVideoDetailAdapter.ViewHolder) StartDriver.holder(video.recyclerView, 0);
        assertFalse(shownVideo.playerView.playerView.getUseController());
        FastDetailItemBottomView bar = shownVideo.bottomView;
        assertEquals(0xFFFFFFFF, bar.agentName.getCurrentTextColor());
        assertEquals("在线咨询", bar.chatButton.getText().toString());
        assertEquals("电话咨询", bar.callButton.getText().toString());
        View[] row = {bar.agentAvatar, bar.agentInfoLayout, bar.chatButton, bar.callButton};
        for (int i = 1; i < row.length; i++) {
            int[] before = new int[2], at = new int[2];
            row[i - 1].getLocationOnScreen(before);
            row[i].getLocationOnScreen(at);
            assertTrue(at[0] >= before[0] + row[i - 1].getWidth()
                    && Math.abs(at[1] + row[i].getHeight() / 2 - before[1] - row[i - 1].getHeight() / 2) <= 1);
        }

        // the album tab, then its picture: the big pictures from the album's first, with the floor plan after
        banner.albumTextView.performClick();
        tapShownPicture(banner);
        HouseBigPictureActivity pictures = StartDriver.start(StartDriver.next());
        assertEquals("1", pictures.currentIndexText.getText().toString());
        assertEquals("/2", pictures.totalCountText.getText().toString());
        assertEquals(4, pictures.tabLayout.getTabCount());
        assertEquals("拍卖经理:王敏", pictures.agentNameText.getText().toString());
        // one title row: back at its left, the counter's 1 and /2 side by side on one line to its right;
        // the pictures fill the rest down to the agent bar
        int[] back = new int[2], current = new int[2], total = new int[2];
        pictures.backButton.getLocationOnScreen(back);
        pictures.currentIndexText.getLocationOnScreen(current);
        pictures.totalCountText.getLocationOnScreen(total);
        assertTrue(back[0] == 0 && current[0] >= back[0] + pictures.backButton.getWidth() && current[1] < back[1] + pictures.backButton.getHeight()
                && total[1] == current[1] && total[0] == current[0] + pictures.currentIndexText.getWidth());
        assertTrue(pictures.viewPager.getBottom() == pictures.agentLayout.getTop() && pictures.agentLayout.getBottom() == ((View) pictures.agentLayout.getParent()).getHeight());

        // the VR tab, then its picture: the tour page loads the house's VR link
        banner.vrTextView.performClick();
        tapShownPicture(banner);
        HouseVRActivity vr = StartDriver.start(StartDriver.next());
        String base = System.getProperty(AppEnvConfig.BACKEND_SETTING);
        assertEquals(base + "/vr/1001", shadowOf(vr.webView).getLastLoadedUrl());
        assertTrue(cn.lanmevio.common.web.WebScreens.get(base + "/vr/1001").contains("<title>和平里小区 3室2厅 南北通透 VR看房</title>"));
        // the tour fills the screen between the title and the agent bar, which holds the agent's views
        // (the WebView is measured here, not placed: its frame is its engine's)
        View titleRow = (View) vr.titleView.getParent();
        assertTrue(StartDriver.waitFor(() -> vr.webView.getMeasuredHeight() > 0
                && titleRow.getBottom() + vr.webView.getMeasuredHeight() == vr.agentLayout.getTop()));
        // back, title and share stand in that one row, back left and share right
        assertTrue(vr.backButton.getParent() == titleRow && vr.shareButton.getParent() == titleRow && vr.backButton.getLeft() == 0
                && vr.backButton.getRight() <= vr.titleView.getLeft() && vr.titleView.getRight() <= vr.shareButton.getLeft()
                && vr.shareButton.getRight() == titleRow.getWidth());
        assertEquals(((View) vr.agentLayout.getParent()).getHeight(), vr.agentLayout.getBottom());
        assertTrue(vr.agentName.isShown() && vr.agentLayout.findViewById(vr.agentName.getId()) == vr.agentName
                && vr.agentLayout.findViewById(vr.callButton.getId()) == vr.callButton);
        // the name stands 8dp clear of the avatar, as on the details' agent bar
        assertEquals(8 * vr.getResources().getDisplayMetrics().density, ((View) vr.agentName.getParent()).getLeft() - vr.agentAvatar.getRight(), 1);
        // the call button clear of the edge by the agent bars' 12dp
        assertEquals(12 * vr.getResources().getDisplayMetrics().density, vr.agentLayout.getWidth() - vr.callButton.getRight(), 1);
    }

    @Test
    public void theDocumentPreviewsShowTheFile() throws Exception {
        String base = System.getProperty(AppEnvConfig.BACKEND_SETTING);
        PdfPreviewActivity pdf = StartDriver.open(ARouter.getInstance().build("/fast/pdfPreview").withString("url", base + "/files/report-3.pdf"));
        assertTrue("the PDF never came", StartDriver.waitFor(() -> pdf.pdfAdapter != null));
        assertEquals(3, pdf.pdfAdapter.getCount());
        assertEquals(View.GONE, pdf.progressBar.getVisibility());

        WebOfficePreviewActivity office = StartDriver.open(ARouter.getInstance().build("/fast/WebOfficePreview").withString("url", base + "/files/plan.docx"));
        assertEquals(WebOfficePreviewActivity.OFFICE_VIEWER_URL + java.net.URLEncoder.encode(base + "/files/plan.docx", "UTF-8"), shadowOf(office.webView).getLastLoadedUrl());
    }
}
