/*
 * Robolectric tests that open the asset details screen by route with an id_code and an id and wait
 * until its title is filled. They then check the rendered sections, tap into its popups and the
 * screens it launches, and read the intents it sends. Every step goes through StartDriver helpers,
 * whose rule wraps each test. Follow state is checked across sign-in by reopening the screen, so
 * each assertion reads a fresh instance's view of that state.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.controller.LoginActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.IntStream;

/**
 * An asset's details as the lists open them (/fast/BadAssetsDetails with id_code and id): its
 * sections from the backend stand-in, the long texts in full, the collaterals' page, the related
 * assets; following it after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class BadAssetsDetailsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Opens the details route with both extras and returns the activity only after the title has
     * text, which the tests use as the sign that the asset's data has arrived; if the wait gives
     * up, the assertion fails the test.
     */
    private static BadAssetsDetailsActivity details(String idCode, long id) throws Exception {
        BadAssetsDetailsActivity details = StartDriver.open(ARouter.getInstance().build("/fast/BadAssetsDetails")
                .withString("id_code", idCode).withLong("id", id));
        assertTrue(StartDriver.waitFor(() -> details.titleView.titleText.getText().length() > 0));
        return details;
    }

    /**
     * The fixed 360×640 dp screen gives the side-by-side check of the rating and the contact
     * button stable widths, and native graphics makes drawing into a Bitmap produce real pixels
     * for the ring check.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAssetShowsItsSectionsItsLongTextsInFullAndItsCollaterals() throws Exception {
        BadAssetsDetailsActivity details = details("ZC7001", 7001);
        assertEquals("北京·朝阳  朝阳区望京两居室住宅", details.titleView.titleText.getText().toString());
        // the address its share card gives answers the asset's page
        assertTrue(cn.lanmevio.common.web.WebScreens.get(details.shareDialog.shareBean.share_url).contains("<title>朝阳区望京两居室住宅</title>"));
        // the 关注 ring draws at level 0
        Drawable follow = details.titleView.moreButton.getDrawable();
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, and
        // createBitmap rejects sizes that are not positive.
        Bitmap ring = Bitmap.createBitmap(follow.getIntrinsicWidth(), follow.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        follow.setBounds(0, 0, ring.getWidth(), ring.getHeight());
        follow.draw(new Canvas(ring));
        // Walks every pixel by a flat index, with x = i % width and y = i / width (width 24: i =
        // 50 gives (2, 2)), and passes as soon as any pixel is not fully transparent zero.
        assertTrue(IntStream.range(0, ring.getWidth() * ring.getHeight()).anyMatch(i -> ring.getPixel(i % ring.getWidth(), i / ring.getWidth()) != 0));
        List<String> basic = StartDriver.texts(details.basicView);
        // The collected texts are the failure message; "折扣价 " must match with its trailing space.
        assertTrue(basic.toString(), basic.contains("推介中") && basic.contains("折扣价 ") && basic.contains("28.9%"));
        // 推介中 in dark text on its light tag, as the lists show it
        assertEquals(0xFF333333, details.basicView.stateView.getCurrentTextColor());
        assertEquals(2, details.pictureView.pictures.size());
        assertEquals(View.VISIBLE, details.bottomView.getVisibility());
        assertEquals("李强", details.bottomView.nameView.getText().toString());
        // the manager's 满意度 shows beside 在线咨询, not under it
        assertTrue(details.bottomView.ratingView.isShown() && details.bottomView.agentLayout.getLeft()
                + details.bottomView.ratingView.getRight() <= details.bottomView.contactButton.getLeft());

        // the related assets leave this one out
        assertTrue(StartDriver.waitFor(() -> details.assetsListView.adapter.getItemCount() == 10));
        // The viewed asset's own id must not appear among the related ones.
        assertTrue(details.assetsListView.adapter.items.stream().noneMatch(asset -> asset.id == 7001));

        // a long introduction is clipped: 展开全部 shows it in full
        assertEquals(View.VISIBLE, details.infoView.expandButton.getVisibility());
        StartDriver.tap(details.infoView.expandButton);
        // The application shadow returns the popup shown most recently, which is the one the tap
        // just opened.
        PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(info.isShowing());
        assertTrue(((TextView) info.getContentView().findViewById(unnamed.R.id.tv_info_detail_introduction)).getText().toString().startsWith("望京两居室"));
        // Dismissed first so the next latest popup is the worth text's and not this one.
        info.dismiss();
        StartDriver.tap(details.worthView.expandButton);
        PopupWindow worth = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) worth.getContentView().findViewById(unnamed.R.id.tv_bad_assets_worth_info_content)).getText().toString().startsWith("按折扣价一次性收购"));
        worth.dismiss();

        // 查看更多: every collateral on a page of its own
        StartDriver.tap(details.collateralView.collateralButton);
        // next() takes the intent the tap launched, and start() builds that activity from it.
        CollateralListActivity collaterals = StartDriver.start(StartDriver.next());
        // A single collateral gives one pager page, and the tab row is hidden.
        assertEquals(View.GONE, collaterals.tabLayout.getVisibility());
        assertEquals(1, collaterals.pagerAdapter.getCount());
        CollateralFragment page = (CollateralFragment) collaterals.pagerAdapter.getItem(0);
        // The fragment's adapter may still be null while it loads, so the null check comes before
        // the count.
        assertTrue(StartDriver.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 3));
        assertEquals("用途", ((TextView) StartDriver.row(page.recyclerView, 1).findViewById(unnamed.R.id.tv_collateral_name)).getText().toString());
    }

    @Test
    public void anAttachmentOpensInThePreviewWithThePagesItHas() throws Exception {
        BadAssetsDetailsActivity details = details("ZC7001", 7001);
        // Tapping the first attachment row launches the PDF preview.
        StartDriver.tap(StartDriver.row(details.infoView.enclosureList, 0));
        PdfPreviewActivity pdf = StartDriver.start(StartDriver.next());
        assertTrue("the PDF never came", StartDriver.waitFor(() -> pdf.pdfAdapter != null));
        // The count is the number of pages the preview's adapter holds.
        assertEquals(3, pdf.pdfAdapter.getCount());
    }

    @Test
    public void aDebtWithTwoCollateralsSwitchesThemByTab() throws Exception {
        BadAssetsDetailsActivity details = details("ZC7010", 7010);
        assertEquals("意向价 ", details.basicView.priceTypeView.getText().toString());
        assertEquals(2, details.collateralView.tabLayout.getTabCount());
        // The same RecyclerView is kept across the tab switch, so the second read shows that
        // selecting a tab replaces its rows rather than the view.
        RecyclerView rows = details.collateralView.listView;
        assertEquals("商业", ((TextView) StartDriver.row(rows, 1).findViewById(unnamed.R.id.tv_collateral_value)).getText().toString());
        details.collateralView.tabLayout.getTabAt(1).select();
        assertEquals("车位", ((TextView) StartDriver.row(rows, 1).findViewById(unnamed.R.id.tv_collateral_value)).getText().toString());
        // no agent: no agent bar
        assertEquals(View.GONE, details.bottomView.getVisibility());
    }

    @Test
    public void followingAnAssetNeedsASignInThenFollowsAndUnfollows() throws Exception {
        BadAssetsDetailsActivity details = details("ZC7002", 7002);
        // 0 is the unfollowed state while signed out.
        assertEquals(0, details.titleView.pageState);
        StartDriver.tap(details.titleView.moreButton);
        Intent login = StartDriver.next();
        // Signed out, the follow tap routes to login instead of following.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        StartDriver.signIn("13800000101");
        // Reopened after signing in so the new screen sees the signed-in user.
        details = details("ZC7002", 7002);
        StartDriver.tap(details.titleView.moreButton);
        // The lambdas below need an effectively final variable, and details has been reassigned.
        BadAssetsDetailsActivity followed = details;
        assertTrue(StartDriver.waitFor(() -> followed.titleView.pageState == 1));
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        // A fresh instance reads state 1, so the follow was stored and not just shown.
        assertEquals(1, details("ZC7002", 7002).titleView.pageState);
        // Tapping again on the followed instance brings the state back to 0.
        StartDriver.tap(followed.titleView.moreButton);
        assertTrue(StartDriver.waitFor(() -> followed.titleView.pageState == 0));
    }
}
