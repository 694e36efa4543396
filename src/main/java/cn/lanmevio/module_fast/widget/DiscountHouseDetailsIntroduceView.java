/*
 * Shows the property introduction entries of the detail page in a vertical RecyclerView. initViews
 * builds the list and its IntroduceAdapter once, in the constructor, and setData hands each new
 * list to that same adapter.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DiscountHouseIntroducesBean;

import java.util.List;

import unnamed.IntroduceAdapter;

/**
 * 折扣房产详情页 - 房产介绍视图
 */
public class DiscountHouseDetailsIntroduceView extends LinearLayoutCompat {
    public Context context;
    public RecyclerView introduceList; // 房产介绍列表
    public IntroduceAdapter introduceAdapter; // 房产介绍适配器

    public DiscountHouseDetailsIntroduceView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHouseDetailsIntroduceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // With attachToRoot true, this view becomes the parent of the inflated layout and
        // findViewById searches its children.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_details_introduce, this, true);

        introduceList = mView.findViewById(R.id.rv_introduce);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        introduceList.setLayoutManager(linearLayoutManager);
        introduceAdapter = new IntroduceAdapter(context);
        introduceList.setAdapter(introduceAdapter);
    }

    /**
     * 加载房产介绍列表数据
     */
    public void setData(List<DiscountHouseIntroducesBean> mList) {
        // A null list is skipped, so the adapter keeps the entries it already had.
        if (mList == null) {
            return;
        }
        introduceAdapter.setData(mList);
    }
}
