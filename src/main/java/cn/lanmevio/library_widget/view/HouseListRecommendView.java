/*
 * Shows a recommendation block: a horizontal, scrollable row of houses plus an optional article
 * entry. Each constructor stores the context and calls initViews. initViews inflates the layout
 * into this view and wires the adapter and both click handlers; setData then fills them. The bean
 * passed to setData is kept in recommendBean and read again at click time, so a tapped article
 * comes from the latest non-null setData call. Tapping a house routes by its id through ARouter,
 * and tapping the article row starts WebActivity.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.HouseListRecommendAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.WebUrlConfig;

public class HouseListRecommendView extends LinearLayoutCompat {
    public LinearLayoutCompat articleContainer;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public HouseListRecommendAdapter adapter;

    /**
     * Last non-null bean given to setData. It stays null until then, and the article click handler
     * reads it.
     */
    public HouseListRecommendBean recommendBean;
    public Context context;

    public HouseListRecommendView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public HouseListRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public HouseListRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    public void initViews(Context context) {
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // the children just inflated into this layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_list_recommend_view, this, true);
        articleContainer = itemView.findViewById(R.id.ll_recommend_article);
        titleView = itemView.findViewById(R.id.tv_recommend_article_title);

        recyclerView = itemView.findViewById(R.id.rv_recommend_house_list);
        recyclerView.addItemDecoration(new SpaceItemDecoration(11.0F, 10.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the houses scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListRecommendAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HouseListRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HouseListRecommendBean.HouseBean item) {
                // A null row is ignored rather than building a route without an id.
                if (item == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", item.id)
                        .navigation();
            }
        });

        articleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article is read at click time, not captured here, so a later setData changes
                // where the tap leads.
                HouseListRecommendBean.ArticleBean articleBean = recommendBean.article;
                if (articleBean != null) {
                    // The link is WebUrlConfig.articleUrl followed by the article id, passed with
                    // an empty string as the third argument.
                    context.startActivity(WebActivity.createIntent(context, WebUrlConfig.articleUrl + articleBean.id, ""));
                }
            }
        });
    }



    public void setData(HouseListRecommendBean recommendBean) {
        // A null bean is ignored, so the previous bean and all current visibilities stay as they
        // were.
        if (null == recommendBean) {
            return;
        }
        this.recommendBean = recommendBean;


        List<HouseListRecommendBean.HouseBean> recommendList = recommendBean.house;
        // Only a non-empty list goes to the adapter. On null or empty the list is hidden, and the
        // adapter keeps whatever items it had.
        if (null != recommendList && recommendList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            adapter.setItems(recommendList);
        } else {
            recyclerView.setVisibility(GONE);
        }

        HouseListRecommendBean.ArticleBean articleBean = this.recommendBean.article;
        // The article row appears only when the article exists and its title is non-empty. For
        // example, an article with an id but an empty title keeps the row hidden.
        if (articleBean != null && !TextUtils.isEmpty(articleBean.title)) {
            articleContainer.setVisibility(VISIBLE);
            titleView.setText(articleBean.title);
        } else {
            articleContainer.setVisibility(GONE);
        }

    }
}
