/*
 * Declares the callbacks a map-based search view implements. They cover drawing map data from
 * region, area, subway-station, community and boundary beans, opening a community drawer alongside
 * a house item, starting a search from map parameters, clearing or resetting the map, and a family
 * of message, tip, warning, error, toast and dialog displays. It also reports events, updates a
 * collected flag by id, shows a remind dialog and shows a send-code error.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.module_fast.bean.MapAreaDataBean;
import cn.lanmevio.module_fast.bean.MapBoundaryDataBean;
import cn.lanmevio.module_fast.bean.MapCommunityDataBean;
import cn.lanmevio.module_fast.bean.MapDrawerCommunityBean;
import cn.lanmevio.module_fast.bean.MapRegionDataBean;
import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;

public interface MapView2 extends ActionListener {

    /**
     * Most display callbacks here share an int plus String message shape, leaving the meaning of
     * the int to each implementation.
     */
    void showMapLabel(int number, String msg);

    void clearMap();

    void showRegions(MapRegionDataBean regionDataBean);

    void showAreaData(MapAreaDataBean areaDataBean);

    void showSubwayStations(MapSubwayStationsBean subwayStationsBean);

    void showCommunities(MapCommunityDataBean communityDataBean);

    /**
     * The drawer receives both the community bean and a house item bean in one call.
     */
    void showDrawerCommunity(MapDrawerCommunityBean drawerCommunityBean, HouseItemBean houseItemBean);

    void showBoundary(MapBoundaryDataBean regionBoundaryBean);

    void findOnMap(MapFindParamBean mapFindParamBean);

    void showMapTip(int number, String msg);

    void showMapNotice(int number, String msg);

    void showMapWarning(int number, String msg);

    void showMapAlert(int number, String msg);

    void showMapError(int number, String msg);

    void showMapMessage(int type, String msg);

    void showMapDialogMessage(int type, String msg);

    void showMapToast(int number, String msg);

    void showMapDialog(int number, String msg);

    /**
     * Same parameter shape as the house-list remind dialog: an id, the remind bean and a position.
     */
    void showMapRemindDialog(long houseLoupanId, HouseRemindBean bean, int position);

    void resetMap();

    /**
     * Mirrors the house-list event report: type, event id, house id and order.
     */
    void reportMapEvent(int type, String eventId, long houseId, int order);

    void updateMapCount(long id, int isCollected);

    void showSendCodeError(int code, String msg);
}
