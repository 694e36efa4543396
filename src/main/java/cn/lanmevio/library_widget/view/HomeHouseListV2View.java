/*
 * Shows a vertical house list fed by HouseListAdapter12, together with a hidden empty-state block
 * and a footer button. The whole layout is inflated into this ConstraintLayout at construction.
 * Callers push data through two methods: setHouseList adds to the current items with appendItems,
 * while appendHouseList replaces them with setItems. setEmptyState reveals the empty-state block.
 * Footer taps go to a CustomClickListener that is looked up at click time, so setting it later
 * still works.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseItemBean;

import java.util.List;

import unnamed.HouseListAdapter12;
import unnamed.SpaceItemDecoration;

public class HomeHouseListV2View extends ConstraintLayout {

    public Context context;

    public LinearLayoutCompat headerContainer;
    public AppCompatTextView titleView;

    public HomeEmptyListView emptyListView;

    public RecyclerView recyclerView;
    public HouseListAdapter12 adapter;

    public LinearLayoutCompat footerButton;

    public CustomClickListener customClickListener;

    public HomeHouseListV2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public HomeHouseListV2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    /**
     * 初始化布局
     *
     */
    private void initView() {

        // attachToRoot is true, so the inflated children are added directly under this view and v
        // is this view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.home_house_list_v2_view_layout, this, true);

        headerContainer = v.findViewById(R.id.ll_house_recommend_list_empty_header_container);
        titleView = v.findViewById(R.id.tv_house_recommend_list_empty_title_view);

        emptyListView = v.findViewById(R.id.ehlv_empty);

        // All three empty-state views start GONE; only setEmptyState(true) makes them visible.
        headerContainer.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        emptyListView.setVisibility(View.GONE);

        recyclerView = v.findViewById(R.id.rv_show_content);

        float space = 10.0F;
        float paddingBottom = 20.0F;
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, paddingBottom);
        recyclerView.addItemDecoration(decoration);

        // The anonymous manager always reports that it can scroll vertically and uses
        // auto-measure. Auto-measure lets the RecyclerView size itself to its items when its
        // height is wrap_content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created once here; getAdapter and every data method below use this same
        // instance.
        adapter = new HouseListAdapter12(context, 100);
        recyclerView.setAdapter(adapter);

        footerButton = v.findViewById(R.id.ll_house_list_time_info_enquiry_footer_content_layout_button);

        footerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customClickListener == null) {
                    return;
                }

                customClickListener.onCustomClick();
            }
        });
    }

    /**
     * 获取适配器
     *
     */
    public HouseListAdapter12 getAdapter() {
        return adapter;
    }

    /**
     * 新增房源数据
     *
     */
    public void setHouseList(List<HouseItemBean.ListBean> houseList) {

        // A null list is ignored. An empty list is still handed to the adapter, which then appends
        // nothing.
        if (houseList == null) {
            return;
        }

        adapter.appendItems(houseList);
    }

    /**
     * 刷新房源数据
     *
     */
    public void refreshItem(int position) {

        if (adapter == null) {
            return;
        }

        // The position is handed unchanged to the adapter; no range check happens here.
        adapter.markPaimaiNotified(position);
    }

    public HomeEmptyListView getEmptyListView() {
        return emptyListView;
    }

    /**
     * 展示空布局
     *
     */
    public void setEmptyState(boolean isEmpty) {

        // Passing false hides only headerContainer. If true was passed earlier, titleView and
        // emptyListView stay VISIBLE after a later false.
        if (isEmpty) {
            headerContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房源数据
     *
     */
    public void appendHouseList(List<HouseItemBean.ListBean> houseList) {

        if (houseList == null) {
            return;
        }

        // Unlike setHouseList, this replaces the adapter's items rather than adding to them.
        adapter.setItems(houseList);
    }

    public RecyclerView getmRVListContent() {
        return recyclerView;
    }

    /**
     * 更新房源状态
     *
     */
    public void updateItemState(long house_id, int notifyPosition) {

        if (adapter == null) {
            return;
        }

        // Both values are passed to the adapter unchanged; it uses them to locate and update the
        // item.
        adapter.updateRemindState(house_id, notifyPosition);
    }

    /**
     * 自定义点击回调接口
     *
     */
    public interface CustomClickListener {

        /**
         * 点击事件的回调
         *
         */
        void onCustomClick();
    }

    /**
     * 设置回调接口
     *
     */
    public void setOnCustomClickListener(CustomClickListener listener) {
        // A null argument turns off footer callbacks, because the click handler checks for null
        // before calling.
        this.customClickListener = listener;
    }

}
