/*
 * Shows the collateral items of an asset detail page as tabs over a vertical list, plus a button
 * that opens a full collateral list screen. bindData stores the list, sets up tabs through
 * TabHelper and fills the PawnAdapter with the first item's list_show. Each later tab selection
 * logs an analytics event and swaps in that item's list_show. The button sends the stored list as
 * JSON to the /fast/CollateralList route, so it does nothing until bindData has accepted a
 * non-empty list.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.PawnAdapter;
import unnamed.TabHelper;

public class BadAssetsDetailsCollateralView extends ConstraintLayout {

    public Context context;
    public TabLayout tabLayout;
    public LinearLayoutCompat collateralButton;
    public RecyclerView listView;
    public List<BadAssetsDetailsBean.PawnAfterBean> pawnList;

    /**
     * Created once in initViews and kept; tab changes replace its contents rather than the adapter
     * itself.
     */
    public PawnAdapter adapter;

    public BadAssetsDetailsCollateralView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public BadAssetsDetailsCollateralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public BadAssetsDetailsCollateralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    public void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_collateral, this, true);
        tabLayout = root.findViewById(R.id.tl_collateral_tabs);
        collateralButton = root.findViewById(R.id.ll_collateral_more);
        listView = root.findViewById(R.id.rv_collateral_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        adapter = new PawnAdapter(this.context);
        listView.setAdapter(adapter);

        collateralButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pawnList stays null until bindData accepts a non-empty list.
                if (pawnList == null) {
                    return;
                }
                // The list is serialized with Gson under the data key, so the target screen must
                // read the same PawnAfterBean shape back.
                ARouter.getInstance().build("/fast/CollateralList")
                        .withString("data", new Gson().toJson(pawnList))
                        .navigation();
            }
        });
    }

    public void bindData(List<BadAssetsDetailsBean.PawnAfterBean> inputList) {
        // Null or empty input keeps the previous state, including any list already shown.
        if (inputList == null || inputList.size() <= 0) {
            return;
        }
        pawnList = inputList;
        // With a single item the tab bar is hidden, but the tabs are still set up below.
        if (inputList.size() == 1) {
            tabLayout.setVisibility(GONE);
        }
        TabHelper.setupTabs(context, inputList, tabLayout, new TabHelper.TabListener() {
            @Override
            public void onTabSelected(int index, BadAssetsDetailsBean.PawnAfterBean tabName) {
                if (tabName == null) {
                    return;
                }
                // Event names are 1-based: selecting index 0 logs assets_details_collateral_1.
                int i = index + 1;
                AnalyticsUtils.onEvent(context, "assets_details_collateral_" + i, "抵押物导航" + i);
                adapter.showList(tabName.list_show, false);
            }
        });
        BadAssetsDetailsBean.PawnAfterBean beanAfter = inputList.get(0);
        // If the first entry is null, nothing is flagged or shown until a tab is selected.
        if (beanAfter == null) {
            return;
        }
        // The first item is flagged as checked and its list shown straight away, so the list is
        // filled before any tab tap.
        inputList.get(0).isCheck = true;
        adapter.showList(beanAfter.list_show, false);
    }
}
