/*
 * Shows entrance items in a horizontally scrolling grid with two rows. When there are more than
 * ten items, it also shows a small indicator whose position tracks the scroll offset. setData
 * hands the items to the adapter and, in that case, posts computeIndicator so it reads the list's
 * width and scroll range after layout. computeIndicator stores the scrollable distance and the
 * indicator's travel in fields. The scroll listener uses those fields to turn the list's offset
 * into the indicator's translation.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_home.bean.HomeEntranceListBean;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.EntranceAdapter;

// 首页 - 入口列表
public class HomeEntranceView extends FrameLayout {
    public Context context;
    public RecyclerView recyclerView;
    public EntranceAdapter adapter;
    public FrameLayout indicatorLayout;
    public View indicator;
    public int scrollRange;
    public int indicatorTravel;

    public HomeEntranceView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public HomeEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_entrance_view,
                this, true);
        recyclerView = view.findViewById(R.id.entrance_list);
        // With a span count of 2 and horizontal orientation, items fill two rows and new columns
        // extend to the right.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EntranceAdapter(context);
        recyclerView.setAdapter(adapter);
        indicatorLayout = view.findViewById(R.id.indicator_container);
        indicator = view.findViewById(R.id.indicator);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollRange stays 0 until computeIndicator has run with a nonzero range.
                // Returning early keeps the indicator still and avoids dividing by zero.
                if (scrollRange == 0) {
                    return;
                }
                // 获取水平方向已经滚过的距离（偏移量）
                int currentScrollX = recyclerView.computeHorizontalScrollOffset();
                // 根据内容滚动范围和 indicator 可滑动范围换算 indicator 应走多远
                int translationX = (int)((double)currentScrollX / scrollRange * indicatorTravel);
                updateIndicator(translationX);
            }
        });
    }

    public EntranceAdapter getAdapter() {
        return adapter;
    }

    public final void updateIndicator(int translationX) {
        indicator.setTranslationX(translationX);
    }

    public final void computeIndicator() {
        if (recyclerView == null) {
            return;
        }
        int recyclerViewWidth = recyclerView.getWidth();
        int totalScrollRange = recyclerView.computeHorizontalScrollRange();

        // A zero range means the list has no measured content yet. The fields keep their previous
        // values and the listener keeps skipping.
        if (totalScrollRange == 0) {
            return;
        }
        // scrollRange is the distance the content can move: total content width minus the visible
        // width.
        scrollRange = totalScrollRange - recyclerViewWidth;

        int indicatorContainerWidth = DensityUtil.dpToPx(context, 20);
        int indicatorWidth = DensityUtil.dpToPx(context, 10);
        // Travel is the 20 dp track minus the 10 dp indicator minus a further 1 dp.
        indicatorTravel = indicatorContainerWidth - indicatorWidth - DensityUtil.dpToPx(context, 1);
        // 设置 indicator 的宽度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // The indicator's width is forced to 10 dp, so the travel computed above fits the track.
        params.width = indicatorWidth;
        indicator.setLayoutParams(params);

    }

    /**
     * 设置数据
     * @param data 数据
     * @param showMore 交给适配器的开关
     */
    public void setData(List<HomeEntranceListBean> data, boolean showMore) {
        // Null data leaves the adapter content and the indicator state as they were.
        if (data == null) {
            return;
        }
        adapter.setData(data, showMore);
        // Exactly ten items or fewer hide the indicator. Eleven or more show it.
        if (data.size() > 10) {
            indicatorLayout.setVisibility(VISIBLE);
            // Posting defers the computation until after the pending layout pass. Calling it
            // directly would read a list that has not been laid out with the new data.
            post(new Runnable() {
                @Override
                public void run() {
                    computeIndicator();
                }
            });
        } else {
            indicatorLayout.setVisibility(GONE);
        }
    }
}
