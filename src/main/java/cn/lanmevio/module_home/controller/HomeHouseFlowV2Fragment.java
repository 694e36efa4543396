/*
 * Shows one paged list of houses mixed with ads for the flow type given as a route argument, and
 * lets the user narrow it with requirement filters saved per flow type. loadData restores the
 * saved filter JSON and asks HomeDataPresenter for waterfall ads, search conditions and pages of
 * houses. The presenter answers through the HouseListView2 callbacks, chiefly showWaterfall,
 * showSearchConditions and showTodayHouses. pageIndex, requirementJson, requirementParams and
 * menuResult are shared state: every reload reads them, and each filter change rewrites and saves
 * requirementJson and resets pageIndex to 1 before it sends a request. Reload and scroll events
 * arrive over EventBus between onCreate and onDestroy, and a host may attach a FlowCallback to
 * show or hide a room-type hint.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.HomeEmptyClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollToTopEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.RedToastEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.RegionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.HouseFlowV2View;
import cn.lanmevio.library_widget.view.ListBottomNoMoreDataView;
import cn.lanmevio.module_home.bean.HomeRequirementParamsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.AppState;
import unnamed.BasePresenter;
import unnamed.MultiItemAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HomeDataPresenter;
import unnamed.HouseListView2;
import unnamed.HouseListAdapter8;
import unnamed.Logger;
import unnamed.PickerDialog;
import unnamed.PreferenceUtils;
import unnamed.PromoDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.RegionPickerAdapter;
import unnamed.RoomTypeAdapter;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * Registered under its route path so ARouter can build it and inject its arguments; the fragment
 * serves as its own presenter view, and paging is driven through OnLoadMoreListener.
 */
@Route(path = "/home/homeHouseV2Flow")
public class HomeHouseFlowV2Fragment extends BaseMVPFragment<HouseListView2,HomeDataPresenter> implements HouseListView2, OnLoadMoreListener {
    public static final String SHOW_LOAN_RATE_DIALOG_KEY = "is_show_loan_rate_dialog_key";
// 控件
    public SmartRefreshLayout refreshLayout;
    /**
     * Renders the houses, the ads and the empty state; onCreateView attaches cardListener,
     * headerListener and emptyListener to it.
     */
    public HouseFlowV2View houseFlowView;
    public ListBottomNoMoreDataView noMoreView;

    // 参数
    @Autowired
    public String flowType;
    /**
     * Filled from the "menuParamsResult" argument. When it is non-empty, loadData parses it into
     * menuResult, which nearly every house-list request sends along.
     */
    @Autowired
    public String menuParamsJson; //地图找房结果筛选条件参数

    // 常量
    public static final int LOGIN_REQUEST_CODE = 4369;

    /**
     * Set in onAttach, so it is null before the fragment is attached; presenter calls and lazily
     * built dialogs use it.
     */
    public Context context;
    /**
     * The 1-based page of the latest house request. onLoadMore raises it before asking,
     * showTodayHousesError lowers it again, and filter changes and reload events reset it to 1.
     */
    public int pageIndex;
    /**
     * The Gson form of requirementParams, sent with every list request and stored in preferences.
     * It starts empty, and loadRequirementParams replaces it with the stored value.
     */
    public String requirementJson="";

    /**
     * Not null after loadRequirementParams. hasSelectSingle records that the page-2 hint has been
     * offered; hasSelectMultiple records that a picker dialog was confirmed.
     */
    public HomeRequirementParamsBean requirementParams;
    /**
     * The phone dialog opened most recently by onItemConsultClick or showAppointmentDialog. The
     * presenter's result callbacks dismiss or reset this instance, and do nothing while it is
     * null.
     */
    public FindHousePhoneDialog filterDialog;
    /**
     * Built lazily, either by showSearchConditions or by headerListener, and reused after that.
     * showSearchConditions replaces their items and confirm listeners each time it runs.
     */
    public PickerDialog priceDialog, regionDialog, roomDialog;

    /**
     * regionList holds every region except "no limit"; regionDisplayList holds the first seven
     * regions plus a "more regions" entry, and is used only when there are more than eight.
     */
    public List<RegionBean> regionList,regionDisplayList;
    public List<MultiItemBean> roomTypes;
    /**
     * True only for flow type "1001"; it decides which requests loadData starts.
     */
    public boolean residenceFlow = false;
    public MapFindMenuResultBean menuResult;
    /**
     * adCache keeps the ads from the last waterfall response, and adList is the list handed to
     * houseFlowView with each page; showTodayHouses rebuilds adList from adCache on page 1.
     */
    public List<HouseWaterfallAdResultBean> adList,adCache;
    /**
     * Optional host hook; every use checks it for null.
     */
    public FlowCallback callback;

    /**
     * Runs after onCreate has injected flowType and menuParamsJson. It restores the saved filters
     * for this flow and starts the first requests from page 1.
     */
    @Override
    public void loadData() {
        super.loadData();
        // 获取数据
        if (!TextUtils.isEmpty(menuParamsJson)) {
            Logger.i("setOnPriceMenuListener","---3333--"+menuParamsJson);
            menuResult = new Gson().fromJson(menuParamsJson, MapFindMenuResultBean.class);
        }
        // 加载请求数据
        loadRequirementParams(flowType);
        // Computed after loadRequirementParams, which switches on flowType directly.
        residenceFlow = "1001".equals(flowType);
        pageIndex = 1;

        // The residence flow requests search conditions and ads here. Its house list is requested
        // later, from showWaterfall or showWaterfallError.
        if(residenceFlow){
            presenter.loadSearchConditions(context,true);
            presenter.loadHomeWaterfall(context,false);
        }else {
            // 请求广告位
            adList = new ArrayList<>();
            adCache = new ArrayList<>();
            presenter.loadHomeWaterfall(context,false);
            presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, false);
        }
    }

    /**
     * Copies the current ads into adCache, which the next first page reads. adList is replaced by
     * a fresh list when it is null or empty, and adCache is emptied before it is refilled, so
     * repeated calls never duplicate ads; for flow type "6" adCache is left empty.
     */
    public final void prepareAdList() {
        if(adList == null || adList.isEmpty()){
            adList = new ArrayList<>();
        }
        if(adCache == null){
            adCache = new ArrayList<>();
        }else {
            adCache.clear();
        }
        // 类型 6 不显示首页瀑布流广告位
        if("6".equals(flowType)){
            return;
        }
        adCache.addAll(adList);
    }

    @Override
    public void onPhoneElecSubmitError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Applies one page from the presenter. The refresh is finished first, even when the response
     * or its items are null. Page 1 then rebuilds the ads and the list, later pages pass their
     * items on, and page_nums decides whether loading more stays enabled.
     */
    @Override
    public void showTodayHouses(HouseItemBean response, boolean needShowTip) {
        refreshLayout.finishRefresh();
        if (response == null) {
            return;
        }
        List<HouseItemBean.ListBean> mList = response.items;
        if (mList == null) {
            return;
        }
        /* 是否是第一页 */
        if (pageIndex == 1) {
            // Loading more is enabled again because an earlier last page may have turned it off.
            refreshLayout.setEnableLoadMore(true);
            if (adList == null) {
                adList = new ArrayList<>();
            } else {
                adList.clear();
            }
            if (adCache == null) {
                adCache = new ArrayList<>();
            }
            // Once a picker dialog has been confirmed, a leading ad whose tmpl is "requirement" is
            // removed from adCache itself, so it also stays out of later first pages.
            if (requirementParams != null
                    && requirementParams.hasSelectMultiple
                    && adCache.size() > 0
                    && "requirement".equals(adCache.get(0).tmpl
            )){
                adCache.remove(0);
            }
            adList.addAll(adCache);

            // An empty first page still passes an empty list to the view, with no ads.
            if (mList.size() == 0) {
                houseFlowView.setEmptyState(false);
                houseFlowView.appendHouseList(new ArrayList<>());
            } else {
                houseFlowView.setEmptyState(false);
                houseFlowView.appendHouseListWithAds(mList,adList);
            }

            // 需求筛选提示
            if (needShowTip) {
                EventBus.getDefault().post(new RedToastEvent("已按照您的需求为您智能推荐房源"));
            } else if (!AppState.houseUpdateTipShown) {
                // 默认更新
                EventBus.getDefault().post(new RedToastEvent("已为您更新优质房源"));
                // The flag is kept in AppState, not in this fragment, so every instance of this
                // fragment shares it.
                AppState.houseUpdateTipShown = true;
            }
        } else {
            // Pages after the first go to setHouseListWithAds, together with the current adList.
            houseFlowView.setEmptyState(false);
            houseFlowView.setHouseListWithAds(mList, adList);
        }

        Logger.i("页数", pageIndex+"----"+response.page_nums);
        /* 是否是最后一页 */
        if (pageIndex >= response.page_nums) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
            if (response.page_nums == 0) {
                List<HouseItemBean.ListBean> resultList = new ArrayList<>();
                HouseItemBean.ListBean bean = new HouseItemBean.ListBean();
                bean.itemType = 5;
                resultList.add(bean);
                houseFlowView.setHouseListWithAds(resultList, adList);
            } else {
                List<HouseItemBean.ListBean> resultList = new ArrayList<>();
                HouseItemBean.ListBean bean = new HouseItemBean.ListBean();
                bean.itemType = 4;
                resultList.add(bean);
                houseFlowView.setHouseListWithAds(resultList, adList);
            }
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
        showRequirementHint();
    }

    /**
     * Runs after each page is applied. Page 2 offers the room-type hint once, but only if no
     * filter has been chosen; page 3 hides it again. Flow type "6" never gets the hint. Page 2
     * reads requirementParams without a null check, so loadRequirementParams must have run first.
     */
    public void showRequirementHint() {
        if("6".equals(flowType)){
            return;
        }
        /* 需求筛选提示 */
        if(pageIndex == 2){
            if(!requirementParams.hasSelectSingle && !requirementParams.hasSelectMultiple){
                // hasSelectSingle is set and saved before the callback check. The hint is
                // therefore offered at most once, and for flows with a preference key the mark
                // outlives the fragment, because loadRequirementParams reads it back.
                requirementParams.hasSelectSingle = true;
                if(callback != null){
                    callback.showHint("您想关注几居室？",roomTypes);
                }
                requirementJson = new Gson().toJson(requirementParams);
                saveRequirementParams(requirementJson);
            }
        }
        if(pageIndex == 3){
            if(callback != null){
                callback.hide();
            }
        }
    }

    /**
     * Stores the filter JSON under one preference key per flow type. Flow types other than "1",
     * "3", "4", "1001" and "1002" are not saved. The keys must match the ones read in
     * loadRequirementParams.
     */
    public final void saveRequirementParams(String params) {
        switch (flowType) {
            case "1":
                PreferenceUtils.putString(context, "villaRequirementParamsBean", params);
                break;
            case "3":
                PreferenceUtils.putString(context, "businessRequirementParamsBean", params);
                break;
            case "4":
                PreferenceUtils.putString(context, "officeRequirementParamsBean", params);
                break;
            case "1001":
                PreferenceUtils.putString(context, "residenceRequirementParamsBean", params);
                break;
            case "1002":
                PreferenceUtils.putString(context, "apartmentRequirementParamsBean", params);
                break;
            default:
                break;
        }
    }

    /**
     * When the ad request fails, the house list is still requested, and prepareAdList reuses
     * whatever adList already held.
     */
    @Override
    public void showWaterfallError(int code, String msg){
        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, false);
        prepareAdList();
    }

    @Override
    public void onElecSubmitError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showTodayHousesError(int code, String msg) {
        // onLoadMore raised pageIndex before the request failed. So a failed page 3 goes back to
        // 2, and the next load more asks for page 3 again; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the result of a remind toggle. An id of 0 or a null bean is ignored. bean.type 1 sets
     * the item state to 1 and type 2 sets it to 0; any other type changes nothing. A positive msg
     * swaps the toast for the "submitted, a manager will contact you" text.
     */
    @Override
    public void showHouseRemind(long id, HouseRemindBean bean, int msg) {
        if (id == 0) return;
        if (bean == null) return;
        if (bean.type == 1) {
            houseFlowView.updateItemState(id, 1);
            if (msg > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }

        } else if (bean.type == 2) {
            houseFlowView.updateItemState(id, 0);
            if (msg > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Handles a successful consult submission. The row at position is refreshed, and everything
     * after that needs the open filterDialog. A remind state of 1 becomes 2. Otherwise, a
     * logged-in user gets a remind request whose last argument is 1, where onItemNotifyClick sends
     * 0; a guest sees the submission toast and is sent to login.
     */
    @Override
    public void onElecSubmitted(int position, long houseId) {
        Logger.i("咨询详情11",position+"");
        houseFlowView.refreshItem(position);
        if (filterDialog == null) return;
        filterDialog.dismiss();
        int state = houseFlowView.getAdapter().getRemindState(position);
        if (state == 1) {
            houseFlowView.updateItemState(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.loadHouseRemind(getActivity(), houseId, true, 1);
            } else {
                houseFlowView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                // 弹出登录页
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), LOGIN_REQUEST_CODE);
            }
        }
    }

    /**
     * With a positive msgType the item still moves to state 2 and the submission toast shows. Only
     * otherwise is msg shown as a failure.
     */
    @Override
    public void showHouseRemindError(int msgMsg, String msg, long houseId, int msgType) {
        if (msgType > 0) {
            houseFlowView.updateItemState(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onVerifyCodeError(int code, String msg) {
        if(filterDialog == null){
            return;
        }
        // Only the open phone dialog's countdown is reset; the error message itself is not shown.
        filterDialog.resetCountdown();
    }

    @Override
    public void onPhoneElecSubmitted() {
        if(filterDialog == null){
            return;
        }
        filterDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功",Toast.LENGTH_SHORT);
    }

    @Override
    public void showSearchConditionsError(int code, String msg) {

    }

    @Override
    public void onVerifyCodeSent() {

    }

    /**
     * Turns the search conditions into the price, region and room pickers. Each price entry
     * becomes a MultiItemBean, with val copied into val2, and "no limit" entries are dropped from
     * both prices and regions. Each dialog keeps the instance it was given, while its items and
     * confirm listener are set anew on each call.
     */
    @Override
    public void showSearchConditions(MultiConditionBean msg) {
        List<PriceBean> price = msg.price;
        List<MultiItemBean> priceList = new ArrayList<>();
        for(PriceBean bean : price){
            if(bean != null){
                MultiItemBean itemBean = new MultiItemBean();
                itemBean.isChecked = bean.isChecked;
                itemBean.isLockChecked = bean.isLockChecked;
                itemBean.name = bean.name;
                itemBean.val2 = bean.val;
                if(!"不限".equals(itemBean.name)){
                    priceList.add(itemBean);
                }
            }
        }
        if(priceDialog == null){
            priceDialog = new PickerDialog(context)
                    .build()
                    .asCheckableList();
            priceDialog.setTitle("请选择您的预算范围");
        }
            // All three confirm listeners follow the same steps. An empty selection shows a toast
            // and leaves the dialog open. Otherwise the selection is written into
            // requirementParams and hasSelectMultiple is set. The JSON is then saved, and the list
            // restarts at page 1 with true as its last flag; the dialog closes only after that
            // request is sent.
            priceDialog.setOnConfirmListener(new PickerDialog.PickerDialogCallback() {
                @Override
                public void onConfirm(RecyclerView.Adapter adapter) {
                    if (adapter instanceof MultiItemAdapter) {
                        // Price choices are stored as a list of ranges, one inner list per chosen
                        // entry.
                        List<List<Integer>> selected = ((MultiItemAdapter) adapter).getSelectedRanges();
                        Logger.i("需求参数",selected.toString());
                        if (selected.isEmpty()) {
                            ToastUtils.show(context, R.drawable.common_toast_fail, "请选择至少一项", Toast.LENGTH_SHORT);
                            return;
                        }
                        requirementParams.price = selected;
                        requirementParams.hasSelectMultiple = true;
                        requirementJson = new Gson().toJson(requirementParams);
                        Logger.i("需求参数1",requirementJson);
                        saveRequirementParams(requirementJson);
                        pageIndex = 1;
                        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, true);
                        priceDialog.dismiss();
                    }
                }
            });
        priceDialog.setItems(priceList);

        if(regionDialog == null){
            regionDialog = new PickerDialog(context)
                    .build()
                    .asRegionList();
            regionDialog.setTitle("请选择意向购房区域");

            ((RegionPickerAdapter)regionDialog.getAdapter()).setMoreRegionListener(new RegionPickerAdapter.RegionPickerListener() {
                @Override
                public void onMoreRegionClick() {
                    ((RegionPickerAdapter)regionDialog.getAdapter()).setRegions(regionList);
                }
            });
        }

            // Same steps as the price listener, but the selected region names go into
            // requirementParams.regions.
            regionDialog.setOnConfirmListener(new PickerDialog.PickerDialogCallback() {
                @Override
                public void onConfirm(RecyclerView.Adapter adapter) {
                    if (adapter instanceof RegionPickerAdapter) {
                        List<String> selected = ((RegionPickerAdapter) adapter).getSelectedRegions();
                        Logger.i("需求参数",selected.toString());
                        if (selected.isEmpty()) {
                            ToastUtils.show(context, R.drawable.common_toast_fail, "请选择至少一项", Toast.LENGTH_SHORT);
                            return;
                        }
                        requirementParams.regions = selected;
                        requirementParams.hasSelectMultiple = true;
                        requirementJson = new Gson().toJson(requirementParams);
                        Logger.i("需求参数1",requirementJson);
                        saveRequirementParams(requirementJson);
                        pageIndex = 1;
                        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, true);
                        regionDialog.dismiss();
                    }
                }
            });
        // The list is filtered in place, so msg.region_1 itself loses the "no limit" entries. When
        // region_1 is null, the region dialog keeps its previous items.
        List<RegionBean> resultList = new ArrayList<>();
        if(msg.region_1 != null){
            for(RegionBean bean : msg.region_1){
                if(bean != null && !"不限".equals(bean.name)){
                    resultList.add(bean);
                }
            }
            msg.region_1.clear();
            msg.region_1.addAll(resultList);

            regionList = new ArrayList<>();
            regionList.addAll(msg.region_1);
            // 最多显示8条，最后一条是【更多区域】
            if(msg.region_1.size() > 8){
                regionDisplayList = new ArrayList<>();
                regionDisplayList.addAll(msg.region_1.subList(0,7));
                RegionBean bean = new RegionBean();
                bean.id = "stillMore";
                bean.name = "更多区域";
                regionDisplayList.add(bean);
                regionDialog.setRegionItems(regionDisplayList);
            }else {
                regionDialog.setRegionItems(regionList);
            }
        }

        // Kept in the field as well, because showRequirementHint passes these same room types to
        // callback.showHint.
        roomTypes = msg.simple_huxing;
        if(roomDialog == null){
            roomDialog = new PickerDialog(context)
                    .build()
                    .asCheckableList();
            roomDialog.setTitle("您想购买几居室？");
        }

            // Same steps as the price listener, but the selected room values go into
            // requirementParams.jushi.
            roomDialog.setOnConfirmListener(new PickerDialog.PickerDialogCallback() {
                @Override
                public void onConfirm(RecyclerView.Adapter adapter) {
                    if (adapter instanceof MultiItemAdapter) {
                        List<String> selected = ((MultiItemAdapter) adapter).getSelectedValues();
                        Logger.i("需求参数",selected.toString());
                        if (selected.isEmpty()) {
                            ToastUtils.show(context, R.drawable.common_toast_fail, "请选择至少一项", Toast.LENGTH_SHORT);
                            return;
                        }
                        requirementParams.jushi = selected;
                        requirementParams.hasSelectMultiple = true;
                        requirementJson = new Gson().toJson(requirementParams);
                        Logger.i("保存参数",requirementJson);
                        saveRequirementParams(requirementJson);
                        Logger.i("需求参数1",requirementJson);
                        pageIndex = 1;
                        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, true);
                        roomDialog.dismiss();
                    }
                }
            });
        roomDialog.setItems(roomTypes);
    }

    /**
     * 更新参数
     */
    public void updateMenuResult(MapFindMenuResultBean bean) {
        // A null bean keeps the current map filter and sends no request. Otherwise the list
        // restarts at page 1 with the new filter.
        if (bean == null) {
            return;
        }
        this.menuResult = bean;
        Logger.i("setOnPriceMenuListener", "-----" + this.menuResult);
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, true);
    }

    /**
     * 加载参数
     */
    public final void loadRequirementParams(String flowType) {
        // The key is missing for some flow types, and Gson returns null for the empty default. In
        // both cases requirementParams is filled by the fallback below, and requirementJson keeps
        // its previous value or the empty string.
        Gson gson = new Gson();
        switch (flowType) {
            case "1":
                requirementJson = PreferenceUtils.getString(context, "villaRequirementParamsBean", "");
                requirementParams = gson.fromJson(requirementJson, HomeRequirementParamsBean.class);
                break;
            case "3":
                requirementJson = PreferenceUtils.getString(context, "businessRequirementParamsBean", "");
                requirementParams = gson.fromJson(requirementJson, HomeRequirementParamsBean.class);
                break;
            case "4":
                requirementJson = PreferenceUtils.getString(context, "officeRequirementParamsBean", "");
                requirementParams = gson.fromJson(requirementJson, HomeRequirementParamsBean.class);
                break;
            case "1001":
                requirementJson = PreferenceUtils.getString(context, "residenceRequirementParamsBean", "");
                requirementParams = gson.fromJson(requirementJson, HomeRequirementParamsBean.class);
                break;
            case "1002":
                requirementJson = PreferenceUtils.getString(context, "apartmentRequirementParamsBean", "");
                requirementParams = gson.fromJson(requirementJson, HomeRequirementParamsBean.class);
                break;
            default:
                break;
        }
        // This guarantees a non-null requirementParams, which the picker listeners and
        // showRequirementHint use without checking.
        if (requirementParams == null) {
            requirementParams = new HomeRequirementParamsBean();
        }
    }

    /**
     * Saves room types chosen in a RoomTypeAdapter; any other adapter fails the cast. Unlike the
     * picker dialogs, it leaves hasSelectMultiple unchanged and sends null instead of menuResult
     * as the map filter. It then hides the host's hint.
     */
    public void saveRoomTypeSelection(RecyclerView.Adapter adapter) {
        List<String> selected = ((RoomTypeAdapter) adapter).getSelectedValues();
        Logger.i("需求参数",selected.toString());
        requirementParams.jushi = selected;
        requirementJson = new Gson().toJson(requirementParams);
        Logger.i("保存参数",requirementJson);
        saveRequirementParams(requirementJson);
        Logger.i("需求参数1",requirementJson);
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, null, true, true);
        if(callback != null){
            callback.hide();
        }
    }

    /**
     * Shows a promotional dialog that is marked not cancelable. Its one button routes to the loan
     * calculator screen.
     */
    public final void showLoanRateDialog() {
        PromoDialogBuilder dialog = new PromoDialogBuilder(context).build();
        dialog.setTitle("历史最低\n北京首套房贷利率降至3.05%！");
        dialog.setMessage("2025年5月新公布LPR：一年期3.0%，五年期3.5%");
        dialog.setSubMessage("星辰房贷款计算器已更新至最新");
        dialog.setPositiveButton("算算能省多少钱", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/home/LoanCalculator").navigation();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Receives taps on house cards from houseFlowView's adapter.
     */
    public HouseListAdapter8.OnItemActionListener cardListener = new HouseListAdapter8.OnItemActionListener() {
        @Override
        public void onNoMatchHintClick() {
            showAppointmentDialog(48);
        }

        @Override
        public void onItemClick(HouseItemBean.ListBean bean) {
            if (bean == null) {
                return;
            }
            // The tap is logged to analytics before the detail screen opens with the house id.
            AnalyticsUtils.track(getFragmentContext(HomeHouseFlowV2Fragment.this), "house_item_button", "房源列表点击");
            ARouter.getInstance()
                    .build("/fast/HouseDetailsList")
                    .withLong("id", bean.id)
                    .navigation();
        }

        @Override
        public void onItemEndedClick(HouseItemBean.ListBean bean) {
        }

        @Override
        public void onItemConsultClick(HouseItemBean.ListBean bean, int itemPos) {
            // Builds a new phone dialog on every tap, prefilled with the stored phone when a user
            // exists. It is kept in filterDialog so that onElecSubmitted, onVerifyCodeError and
            // onPhoneElecSubmitted act on it. itemPos goes along with the submission so that
            // onElecSubmitted can refresh that row.
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String phone = null;
            if (user != null) {
                phone = user.phone;
            }
            filterDialog = new FindHousePhoneDialog(getActivity()).build();
            filterDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            filterDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // The phone must be all digits; Long.parseLong throws otherwise.
                    presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    presenter.submitHouseElec(getActivity(), bean.id, phone, code, true, itemPos);
                }

            });
            filterDialog.show();
        }

        @Override
        public void onItemNotifyClick(HouseItemBean.ListBean bean) {
            // A logged-in user toggles the remind with 0 as the last argument. A guest is sent to
            // login, and the tap is not repeated after the login.
            AnalyticsUtils.track(getFragmentContext(HomeHouseFlowV2Fragment.this), "set_remind_button", "设置提醒按钮");
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.loadHouseRemind(getActivity(), bean.id, true, 0);
            } else {
                //  弹出登录页
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), LOGIN_REQUEST_CODE);
            }
        }

        @Override
        public void onEmptyFilterClick() {
            // The event carries flowType so that receivers can tell which flow's empty view was
            // tapped.
            EventBus.getDefault().post(new HomeEmptyClickEvent(flowType));
        }
    };

    /**
     * Opens the same picker dialogs from the demand header in the list. If the search conditions
     * have not arrived yet, each dialog is built here without items or a confirm listener, and
     * showSearchConditions fills that same instance later.
     */
    public HouseListAdapter8.OnDemandListener headerListener = new HouseListAdapter8.OnDemandListener() {
        @Override
        public void onAreaMismatch() {
            if (regionDialog == null) {
                regionDialog = new PickerDialog(getFragmentContext(HomeHouseFlowV2Fragment.this))
                        .build()
                        .asRegionList();
                regionDialog.setTitle("请选择意向购房区域");
                ((RegionPickerAdapter)regionDialog.getAdapter()).setMoreRegionListener(new RegionPickerAdapter.RegionPickerListener() {
                    @Override
                    public void onMoreRegionClick() {
                        ((RegionPickerAdapter)regionDialog.getAdapter()).setRegions(regionList);
                    }
                });
            }
            regionDialog.show();
        }

        @Override
        public void onReselectRoom() {
            if(roomDialog == null) {
                roomDialog = new PickerDialog(getFragmentContext(HomeHouseFlowV2Fragment.this))
                        .build()
                        .asCheckableList();
                roomDialog.setTitle("您想购买几居室？");
            }
            roomDialog.show();
        }

        @Override
        public void onPriceMismatch() {
            if (priceDialog == null) {
                priceDialog = new PickerDialog(getFragmentContext(HomeHouseFlowV2Fragment.this))
                        .build()
                        .asCheckableList();
                priceDialog.setTitle("请选择您的预算范围");
            }
            priceDialog.show();
        }

        @Override
        public void onCustomDemand() {
            ARouter.getInstance()
                    .build("/my/helpHouse")
                    .withInt("type", 0)
                    .withInt("channel", 143)
                    .navigation();
        }
    };

    /**
     * The primary action opens the customer-service chat page in WebActivity; the secondary one
     * opens the appointment dialog.
     */
    public EmptyListView.OnEmptyActionListener emptyListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ACCOUNT_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            showAppointmentDialog(12);
        }
    };

    /**
     * These static methods read or set the fragment's fields for callers outside the class. Each
     * setter returns the value it stored, and several getters return the same presenter under
     * different names.
     */
    public static Context getFragmentContext(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.context;
    }

    public static void showAppointmentDialogFrom(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, int i) {
        homeHouseFlowV2Fragment.showAppointmentDialog(i);
    }

    public static BasePresenter getSubscribePresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static BasePresenter getReservePresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static HomeRequirementParamsBean getRequirementParams(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.requirementParams;
    }

    public static String getRequirementJson(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.requirementJson;
    }

    public static String setRequirementJson(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, String str) {
        homeHouseFlowV2Fragment.requirementJson = str;
        return str;
    }

    public static void persistRequirementParams(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, String str) {
        homeHouseFlowV2Fragment.saveRequirementParams(str);
    }

    public static int getPageIndex(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.pageIndex;
    }

    public static int setPageIndex(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, int i) {
        homeHouseFlowV2Fragment.pageIndex = i;
        return i;
    }

    public static MapFindMenuResultBean getMenuResult(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.menuResult;
    }

    public static BasePresenter getPricePresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static BasePresenter getRegionPresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static BasePresenter getRoomPresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static FindHousePhoneDialog getFilterDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.filterDialog;
    }

    public static FindHousePhoneDialog setFilterDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, FindHousePhoneDialog findHousePhoneDialog) {
        homeHouseFlowV2Fragment.filterDialog = findHousePhoneDialog;
        return findHousePhoneDialog;
    }

    public static BasePresenter getFollowPresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static BasePresenter getAppointmentPresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static BasePresenter getRemindPresenter(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.presenter;
    }

    public static PickerDialog getPriceDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.priceDialog;
    }

    public static PickerDialog setPriceDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, PickerDialog pickerDialog) {
        homeHouseFlowV2Fragment.priceDialog = pickerDialog;
        return pickerDialog;
    }

    public static PickerDialog getRegionDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.regionDialog;
    }

    public static PickerDialog setRegionDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, PickerDialog pickerDialog) {
        homeHouseFlowV2Fragment.regionDialog = pickerDialog;
        return pickerDialog;
    }

    public static List getRegionList(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.regionList;
    }

    public static PickerDialog getRoomDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment) {
        return homeHouseFlowV2Fragment.roomDialog;
    }

    public static PickerDialog setRoomDialog(HomeHouseFlowV2Fragment homeHouseFlowV2Fragment, PickerDialog pickerDialog) {
        homeHouseFlowV2Fragment.roomDialog = pickerDialog;
        return pickerDialog;
    }

    /**
     * This only delegates; results for LOGIN_REQUEST_CODE are not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The superclass receives null instead of the saved-state bundle.
        super.onCreate(null);
        // Route arguments are injected here, before loadData reads flowType and menuParamsJson.
        // The EventBus registration is undone in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that presenter calls and dialogs have a Context, including the ones made through
        // getFragmentContext.
        this.context = context;
    }

    /**
     * Pull to refresh is turned off, so new pages come only from loading more, and the footer
     * stays in place once there is no more data. The three listener fields are field initializers,
     * so they already exist when they are attached here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.home_fragment_house_flow_v2, viewGroup, false);
        refreshLayout = inflate.findViewById(R.id.home_flow_refresh_layout);
        noMoreView = inflate.findViewById(R.id.home_flow_no_more_view);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        houseFlowView = inflate.findViewById(R.id.home_flow_house_view);
        houseFlowView.getAdapter().setItemListener(cardListener);
        houseFlowView.getAdapter().setDemandListener(headerListener);
        houseFlowView.getEmptyListView().setOnEmptyListener(emptyListener);
        refreshLayout.setOnLoadMoreListener(this);
        return inflate;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised before the request is sent. showTodayHouses reads it to tell page 1
        // from later pages, and showTodayHousesError rolls it back.
        pageIndex += 1;
        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, false, false);
    }

    /**
     * Works like the consult dialog, but has no hint and submits the phone and code with the
     * caller's fromPage (48 from the no-match hint, 12 from the empty view). Both the phone and
     * the code must parse as numbers, or parsing throws.
     */
    private void showAppointmentDialog(int fromPage) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = null;
        if (user != null) {
            phone = user.phone;
        }
        filterDialog = new FindHousePhoneDialog(getActivity()).build();
        filterDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitPhoneElec(getActivity(), Long.parseLong(phone), Integer.parseInt(code), fromPage, true);
            }

        });
        filterDialog.show();

    }

    /**
     * Hides the hint and reloads page 1 with the current filters. pageIndex is reset first, so it
     * matches the literal 1 that is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHouseChangeEvent(HomeHouseChangeEvent event) {
        if(callback != null){
            callback.hide();
        }
        pageIndex = 1;
        presenter.loadHouseList(context, 1, flowType, requirementJson, menuResult, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onScrollToTopEvent(HomeScrollToTopEvent event) {
        if(event == null){
            return;
        }
        // Only the inner RecyclerView is scrolled; the loaded pages and pageIndex stay as they
        // are.
        houseFlowView.getmRVListContent().scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        if(callback != null){
            callback.hide();
        }
        pageIndex = 1;
        presenter.loadHouseList(context, 1, flowType, requirementJson, menuResult, true, false);
    }


    /**
     * Requests the current page of houses, then stores the ads and copies them into adCache
     * through prepareAdList. The first page built by showTodayHouses mixes them in from there. A
     * null or empty response leaves adList as an empty list.
     */
    @Override
    public void showWaterfall(List<HouseWaterfallAdResultBean> response) {
        presenter.loadHouseList(context, pageIndex, flowType, requirementJson, menuResult, true, false);
        adList = response;
        prepareAdList();
    }

    public void setCallback(FlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    /**
     * Lets the host show a hint with the room-type options on page 2. It is told to hide the hint
     * on page 3, after a room-type save, and on reload events.
     */
    public interface FlowCallback {
        void showHint(String msg, List<MultiItemBean> roomTypes);

        void hide();
    }

}
