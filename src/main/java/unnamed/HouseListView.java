package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;

import java.util.List;

/**
 * What HouseListPresenter reports to the house list with the filter menu (HouseListV2Fragment):
 * the menus' options, a page of houses, the reminder toggled, the phone left, the code sent. Each
 * failure comes with the server's code and message. Several screens name their view by this name;
 * each one implements the callbacks its presenter calls, so the others do nothing by default.
 */
public interface HouseListView extends ActionListener {

    /** The filter menus' options (api/house-map/search-para). */
    default void applyFilterParams(MapFindParamBean data) {
    }

    /** No filter options came. */
    default void onLoadEnd(int code, String msg) {
    }

    /** A page of houses. */
    default void showHouseList(HouseItemBean data) {
    }

    /** The page could not be loaded. */
    default void onRefreshFailed(int code, String msg) {
    }

    /** The verification code was sent. */
    default void onCodeSent() {
    }

    default void onSendCodeFailed(int code, String msg) {
    }

    /** The phone left for a house (a consultation) was taken; position is the house's row. */
    default void onFollowResult(long id, int position) {
    }

    /** The phone left for a house was refused. */
    default void onRemindFailed(int code, String msg) {
    }

    /** The phone left for help finding a house was taken. */
    default void onSubmitSuccess() {
    }

    /** The phone left for help finding a house was refused. */
    default void onLoadFailed(int code, String msg) {
    }

    /** The house's reminder was set (type 1) or cancelled (type 2); hint as it was asked for. */
    default void onRemindResult(long id, HouseRemindBean data, int hint) {
    }

    /** The reminder could not be toggled; hint as it was asked for. */
    default void onSubmitResult(int code, String msg, long id, int hint) {
    }

    // 我的关注/提醒/足迹/分享 (CommonHouseListFragment): a page of the list, one removed, all cleared,
    // a reminder set or cancelled, a phone left

    default void onHouseListLoaded(HouseItemBean data) {
    }

    default void onListFailed(int code, String msg) {
    }

    default void onItemDeleted(long id) {
    }

    default void onCancelFailed(int code, String msg) {
    }

    default void onEmptyResult() {
    }

    default void onRequestFailed(int code, String msg) {
    }

    default void onBegin() {
    }

    default void onItemResult(long id, int position) {
    }

    default void onSaveFailed(int code, String msg) {
    }

    default void onToastError(int code, String msg) {
    }

    default void onRemindChanged(long id, HouseRemindBean data, int isAgent) {
    }

    default void onBindResult(int code, String msg, long id, int isAgent) {
    }

    // What RecentlyHouseListPresenter reports to the recent houses page (RecentlyHouseListActivity)

    /** The recent houses (the whole list). */
    default void showHouseList(List<HouseItemBean.ListBean> list) {
    }

    default void hideLoading() {
    }

    /** The phone left for a house was refused. */
    default void onErrorToast(int code, String msg) {
    }

    /** The recent houses could not be loaded. */
    default void onFailureToast(int code, String msg) {
    }

    default void onNetworkError(int code, String msg) {
    }

    /** The verification code could not be sent. */
    default void onRemindError(int code, String msg) {
    }

    /** The house's reminder was set (type 1) or cancelled (type 2); loadType as it was asked for. */
    default void onRemindSet(long houseId, HouseRemindBean data, int loadType) {
    }

    /** The phone left for a house was taken; position is the house's row. */
    default void onRecordSubmit(long houseId, int position) {
    }

    /** The reminder could not be toggled; loadType as it was asked for. */
    default void onContactSuccess(int code, String msg, long houseId, int loadType) {
    }
}
