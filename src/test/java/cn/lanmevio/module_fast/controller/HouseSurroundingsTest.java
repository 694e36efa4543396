package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.module_main.StartDriver;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Polyline;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LoginManager;

/** The details' introduction page and the surroundings map: what the details page opens about the house. */
@RunWith(RobolectricTestRunner.class)
public class HouseSurroundingsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theIntroduceOpensInFullWithTheAgent() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        // the view shows from the start: the introduces are in once its first one has its text
        assertTrue(StartDriver.waitFor(() -> page.introduceView.getVisibility() == View.VISIBLE
                && ((android.widget.TextView) page.introduceView.findViewById(unnamed.R.id.first_introduce_text)).length() > 0));
        // the surroundings' five tabs in one row, the price's info icon beside the price
        var around = page.peripheryView;
        assertTrue(around.nearby0_text.getTop() == around.nearby4_text.getTop() && around.price_info_icon.getLeft() >= around.price_text.getRight());
        LoginManager.getInstance().initTime();
        ((View) StartDriver.withText(page.introduceView, "查看全部介绍").getParent()).performClick();
        HouseIntroduceDetailActivity introduce = StartDriver.start(StartDriver.next());
        assertEquals(2, introduce.introduceAdapter.getItemCount());
        assertEquals("王敏", introduce.agentNameText.getText().toString());
        // the agent's name inside its tap target, 在线咨询 and 电话咨询 read, a feature's text shows whole
        View decor = introduce.getWindow().getDecorView();
        android.widget.TextView value = introduce.introduceList.getChildAt(0).findViewById(unnamed.R.id.tv_introduce_value);
        assertTrue(introduce.agentLayout.findViewById(unnamed.R.id.tv_agent_name) == introduce.agentNameText && introduce.agentLayout.getHeight() > 0
                && StartDriver.withText(decor, "在线咨询") != null && StartDriver.withText(decor, "电话咨询") != null
                && value.getLineCount() * value.getWidth() >= value.getPaint().measureText(value.getText().toString()));
    }

    @Test
    public void theMapShowsThePlacesAroundAndTheWalkToOne() throws Exception {
        HousePeripheryActivity around = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsAround")
                .withString("name", "和平里小区").withDouble("lat", 39.9612).withDouble("lng", 116.4183).withInt("index", 0));
        // the bus stops within 3 km (the far one is not), and the house
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().size() == 3));
        // back and 客服 in one title row
        View service = (View) around.serviceButton.getParent();
        assertTrue(service.getLeft() > around.closeButton.getRight() && service.getTop() < around.closeButton.getBottom());
        InfoWindow stop = around.mapView.baiduMap.getAllInfoWindows().get(0);
        // each label stands over its own point of the map (the house's over its marker), not in a corner
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().stream().allMatch(window -> {
            android.graphics.Point at = around.mapView.baiduMap.getProjection().toScreenLocation(window.getPosition());
            View label = window.getView();
            return Math.abs(label.getX() + label.getWidth() / 2f - at.x) <= 1 && Math.abs(label.getY() + label.getHeight() - at.y) <= 1;
        })));
        // the place's name in its bubble
        android.graphics.Rect bubble = new android.graphics.Rect(), name = new android.graphics.Rect();
        stop.getView().findViewById(unnamed.R.id.ll_poi).getGlobalVisibleRect(bubble);
        stop.getView().findViewById(unnamed.R.id.tv_poi_name).getGlobalVisibleRect(name);
        assertTrue(!name.isEmpty() && bubble.contains(name));
        stop.getView().performClick();
        assertTrue(StartDriver.waitFor(() -> around.bottomView.getVisibility() == View.VISIBLE));
        // the walk card on screen under the map
        assertTrue(StartDriver.waitFor(() -> around.bottomView.getHeight() > 0 && around.bottomView.getTop() >= around.mapView.getBottom()
                && around.bottomView.getBottom() <= ((View) around.bottomView.getParent()).getHeight()));
        assertEquals("和平里北街站", around.bottomView.titleText.getText().toString());
        assertTrue(around.bottomView.contentText.getText().toString().startsWith("距离和平里小区步行约"));
        assertTrue(around.mapView.baiduMap.getOverlays().get(0) instanceof Polyline);
    }

    @Test
    public void aSecondPlaceTappedBeforeTheFirstWalkArrivesShowsOnlyItsWalk() throws Exception {
        HousePeripheryActivity around = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsAround")
                .withString("name", "和平里小区").withDouble("lat", 39.9612).withDouble("lng", 116.4183).withInt("index", 0));
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().size() == 3));
        around.mapView.baiduMap.getAllInfoWindows().get(0).getView().performClick();
        // the map shows the places again, the first chosen; the other is tapped at once
        InfoWindow other = around.mapView.baiduMap.getAllInfoWindows().get(1);
        String name = ((android.widget.TextView) other.getView().findViewById(unnamed.R.id.tv_poi_name)).getText().toString();
        other.getView().performClick();
        assertTrue(StartDriver.waitFor(() -> name.equals(around.bottomView.titleText.getText().toString())));
        assertEquals(1, around.mapView.baiduMap.getOverlays().stream().filter(overlay -> overlay instanceof Polyline).count());
    }

    @Test
    public void aHuBinYiHaoHouseListsThePlacesAroundIt() throws Exception {
        // 1005's 公交 opens the map where map.json has 湖滨一号, in 南湖: its bus stops and the house
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005));
        assertTrue(StartDriver.waitFor(() -> page.peripheryView.xiaoquBean != null));
        StartDriver.tap(page.peripheryView.nearby0_text);
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().size() > 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aHePingLiHouseShowsItsSubwayWithinThePhonesMap() throws Exception {
        // 1001's 地铁 opens the map on 和平里小区 (map.json's point): 和平西桥站's label lies within the map
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        assertTrue(StartDriver.waitFor(() -> page.peripheryView.xiaoquBean != null));
        StartDriver.tap(page.peripheryView.nearby1_text);
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().stream().anyMatch(window -> {
            View label = window.getView();
            int[] at = new int[2], map = new int[2];
            label.getLocationOnScreen(at);
            around.mapView.getLocationOnScreen(map);
            return StartDriver.withText(label, "和平西桥站") != null && label.getWidth() > 0 && at[0] >= map[0] && at[1] >= map[1]
                    && at[0] + label.getWidth() <= map[0] + around.mapView.getWidth() && at[1] + label.getHeight() <= map[1] + around.mapView.getHeight();
        })));
    }
}
