/*
 * Estate-news section that previews at most three entries. setData puts the total into the title,
 * shows the more row only when that total exceeds three, trims the list to three and hands it to
 * EstateDynamicAdapter. The more row and the footer go through onClick to OnDynamicListener.
 * Picture taps inside the adapter come back through pictureClickListener and open the preview
 * route directly. The listener is read at click time, so setOnViewListener may be called at any
 * point.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.EstateDynamicAdapter;

/**
 *    楼盘动态组件
 */
public class DetailsEstateDynamicView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public AppCompatTextView titleText;
    public LinearLayoutCompat moreLayout;
    public RecyclerView recyclerView;
    public LinearLayoutCompat footerLayout;

    public EstateDynamicAdapter adapter;
    public DetailsEstateDynamicView.OnDynamicListener listener;

    public DetailsEstateDynamicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DetailsEstateDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_estate_new_house_dynamic_view, this, true);
        titleText = inflate.findViewById(R.id.estate_new_house_dynamic_text_id);
        moreLayout = inflate.findViewById(R.id.estate_new_house_dynamic_check_all_layout_id);
        recyclerView = inflate.findViewById(R.id.estate_new_house_dynamic_recycler_view_id);
        footerLayout = inflate.findViewById(R.id.estate_new_house_dynamic_footer_layout_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EstateDynamicAdapter(context);
        recyclerView.setAdapter(adapter);
        moreLayout.setOnClickListener(this);
        footerLayout.setOnClickListener(this);
        adapter.setPicClickListener(pictureClickListener);
    }

    /**
     * 设置数据
     */
    public void setData(int total, List<EstateDynamicBean.ListBean> data) {
        // A null list leaves the title, the more row and the items untouched, even if total has
        // changed.
        if (data == null) {
            return;
        }
        // The title shows total, not the list size; for example, total 12 with 3 items shows
        // 楼盘动态(12).
        titleText.setText("楼盘动态(" + total + ")");
        // Visibility depends on total alone: total 3 hides the row even if the list holds more
        // entries, and total 4 shows it.
        if (total > 3) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
        // The caller's list is trimmed in place and loses everything past index 2. For example,
        // with 5 items, indices 4 and then 3 are removed, leaving 3.
        if (data.size() > 3) {
            for(int i = (data.size() - 1); i >= 3; i--) { // 注意倒序删除，否则会移除错误的位置
                data.remove(i);
            }
            adapter.setItems(data);
        } else {
            adapter.setItems(data);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the more row and the footer are registered with this handler, and each branch does
        // nothing while no listener is set.
        if(id == R.id.estate_new_house_dynamic_check_all_layout_id) {
            if (listener == null) {
                return;
            }
            listener.onMoreClick();
        }else if(id == R.id.estate_new_house_dynamic_footer_layout_id) {
            if (listener == null) {
                return;
            }
            listener.onFooterClick();
        }
    }

    // 图片点击事件监听
    public EstateDynamicAdapter.OnPicClickListener pictureClickListener = new EstateDynamicAdapter.OnPicClickListener() {
        @Override
        public void onPicClick(int position, List<HouseDetailsPicsBean> data) {
            // A null list cancels navigation. Otherwise the preview receives the list as JSON and
            // the tapped position, with no isWatermark extra.
            if (data == null) {
                return;
            }
            ARouter.getInstance().build("/fast/DueDiligencePicPreview")
                    .withString("data", new Gson().toJson(data))
                    .withInt("index", position)
                    .navigation();
        }
    };


    public void setOnViewListener(DetailsEstateDynamicView.OnDynamicListener listener) {
        this.listener = listener;
    }

    public interface OnDynamicListener {
        void onMoreClick();
        void onFooterClick();
    }

}
