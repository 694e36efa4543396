/*
 * Shows a horizontal list of browsed houses under a header that states their count. Each
 * constructor inflates the layout and sets up the RecyclerView with a horizontal
 * LinearLayoutManager, a spacing decoration and a BrowsingRecordsAdapter. bindData later writes
 * the total into the header text and hands the house list to that adapter. The adapter and the
 * title container are exposed through getters for callers that need them directly.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseBean;

import unnamed.BrowsingRecordsAdapter;
import unnamed.SpaceItemDecoration;

/**
 * 首页浏览记录列表
 */
public class HomeHouseBrowsingRecordsList extends ConstraintLayout {
    public BrowsingRecordsAdapter adapter;
    public AppCompatTextView countText;
    public ConstraintLayout title;

    public HomeHouseBrowsingRecordsList(Context context) {
        super(context);
        initView(context);
    }

    public HomeHouseBrowsingRecordsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeHouseBrowsingRecordsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_house_browsing_records,this,true);
        countText = view.findViewById(R.id.count_tv);
        RecyclerView recyclerView = view.findViewById(R.id.item_list);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10f, 0.0F));

        title = view.findViewById(R.id.title);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lm);
        adapter = new BrowsingRecordsAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public BrowsingRecordsAdapter getAdapter() {
        return adapter;
    }

    public ConstraintLayout getTitle() {
        return title;
    }

    public HouseBean houseBean;

    public void bindData(HouseBean model){
        // A null model leaves the header text and the list as they were after the previous bind.
        if(model == null) {
            return;
        }
        houseBean = model;
        // The count comes from total, not from the list size, so the text can differ from the
        // number of items shown.
        countText.setText("浏览过" + houseBean.total + "条房源");
        adapter.setData(houseBean.list);
    }
}
