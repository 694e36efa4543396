/*
 * Shows a horizontal list of precision promotion items and a "more" button, inflated into this
 * view by every constructor. The adapter's item taps and the button tap both go to one
 * PromotionClickListener. It is read at tap time, so it may be set after construction, and with
 * none set every tap does nothing. setPrecisionList feeds data to the adapter created in initView.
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

import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

import java.util.List;

import unnamed.PrecisionPushAdapter;
import unnamed.R;
import unnamed.SpaceItemDecoration;

/**
 * @description: 不良资产-快标-首页-精准推广服务组件
 */
public class BadAssetsHomePromotionView extends ConstraintLayout {
    public RecyclerView precisionList;
    public LinearLayoutCompat moreButton;
    public PrecisionPushAdapter precisionAdapter;
    /**
     * Shared by both tap paths; while null, every tap is dropped.
     */
    public PromotionClickListener viewClickListener;

    public BadAssetsHomePromotionView(Context context) {
        super(context);
        initView(context);
    }

    public BadAssetsHomePromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadAssetsHomePromotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context){
        // Attaches the inflated layout to this view, so the ids below are found among its own
        // children; if an id were missing, findViewById would return null and the next call on
        // that view would throw.
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_fast_view_bad_assets_home_promotion, this, true);
        moreButton = contentView.findViewById(R.id.module_fast_precision_more_button);
        precisionList = contentView.findViewById(R.id.module_fast_home_bad_assets_precision_list);
        //规划RecycleView的item之间的偏移量
        precisionList.addItemDecoration(new SpaceItemDecoration(10, 0));
        //设置RecycleView的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        precisionList.setLayoutManager(linearLayoutManager);
        precisionAdapter = new PrecisionPushAdapter(context);
        precisionList.setAdapter(precisionAdapter);

        // The more button goes through the listener, unlike the adviser and service-content views,
        // where the service button starts WebActivity itself.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onMoreClick();
            }
        });
        // The adapter reports the tapped item's position and bean, and both are passed on
        // unchanged.
        precisionAdapter.setOnPrecisionClickListener(new PrecisionPushAdapter.OnPrecisionClickListener() {
            @Override
            public void onPrecisionItemClick(int precisionPosition, BadAssetsHomeBean.PrecisionPushBean precision) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onPrecisionClick(precisionPosition, precision);
            }
        });
    }

    public void setPrecisionList(List<BadAssetsHomeBean.PrecisionPushBean> precisionPushList) {
        // A null list is ignored, so the adapter keeps its previous items; any non-null list, even
        // an empty one, is handed on.
        if (precisionPushList == null) return;
        precisionAdapter.setPrecisionData(precisionPushList);
    }

    public void setOnViewClickListener(PromotionClickListener listener) {
        viewClickListener = listener;
    }

    public interface PromotionClickListener {
        void onPrecisionClick(int index, BadAssetsHomeBean.PrecisionPushBean precision);

        void onMoreClick();
    }
}
