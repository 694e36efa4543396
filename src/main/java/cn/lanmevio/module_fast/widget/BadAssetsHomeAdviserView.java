/*
 * Builds a horizontally scrolling list of adviser videos and a service button by inflating its
 * layout into itself from every constructor. The adapter reports video taps, and they are
 * forwarded to one VideoClickListener that is read at tap time, so it can be set after
 * construction; taps made while it is null are dropped. The service button skips the listener and
 * opens a web page itself. setVideoList hands data to the adapter that initView created.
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

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

import java.util.List;

import unnamed.AdviserVideoAdapter;
import unnamed.R;
import unnamed.SpaceItemDecoration;

/**
 * @description: 不良资产-快标-首页-专家视频组件
 */
public class BadAssetsHomeAdviserView extends ConstraintLayout {
    public RecyclerView videoList;
    public LinearLayoutCompat serviceButton;
    public AdviserVideoAdapter videoAdapter;
    /**
     * Read inside the adapter callbacks at tap time, not captured when they are registered, so a
     * listener set later still takes effect.
     */
    public VideoClickListener viewClickListener;

    public BadAssetsHomeAdviserView(Context context) {
        super(context);
        initView(context);
    }

    public BadAssetsHomeAdviserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadAssetsHomeAdviserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context){
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children that were just added to it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_fast_view_bad_assets_home_adviser, this, true);
        serviceButton = contentView.findViewById(R.id.module_fast_precision_service_button);
        videoList = contentView.findViewById(R.id.module_fast_home_bad_assets_adviser_video_list);
        //规划RecycleView的item之间的偏移量
        videoList.addItemDecoration(new SpaceItemDecoration(15, 8));
        //设置RecycleView的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the videos out in one sideways-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoList.setLayoutManager(linearLayoutManager);
        videoAdapter = new AdviserVideoAdapter(context);
        videoList.setAdapter(videoAdapter);
        videoAdapter.setOnVideoClickListener(new AdviserVideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoItemClick(int videoPosition, BadAssetsHomeBean.VideoBean videoBean) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onVideoClick(videoPosition, videoBean);
            }

            @Override
            public void onVideoItemDetailClick(int videoPosition, BadAssetsHomeBean.VideoBean videoBean) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onVideoDetailClick(videoPosition, videoBean);
            }
        });

        serviceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fixed customer-service chat page in WebActivity with the title 客服; no
                // listener is involved, so a host cannot intercept this tap.
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }
        });
    }

    public void setVideoList(List<BadAssetsHomeBean.VideoBean> videoBeans) {
        // A null list is ignored and the adapter keeps its previous items; any non-null list, even
        // an empty one, is passed on.
        if (videoBeans == null) return;
        videoAdapter.setVideoData(videoBeans);
    }

    public void setOnViewClickListener(VideoClickListener listener) {
        viewClickListener = listener;
    }

    /**
     * Both callbacks receive the adapter position and the bean of the tapped item; the adapter
     * decides which of the two fires, item or detail.
     */
    public interface VideoClickListener {
        void onVideoClick(int index, BadAssetsHomeBean.VideoBean videoBean);

        void onVideoDetailClick(int index, BadAssetsHomeBean.VideoBean videoBean);
    }
}
