/*
 * Renders one survey category: a title row with an optional score and hint, an add button, and a
 * vertical list of survey records. bindData stores the survey id, this view's position and the
 * category bean, and the add, edit and item callbacks read these values. Adapter events become
 * OnChildListener calls that carry these stored values. The exception is agent taps, which open an
 * agent page through ARouter directly. Each bindData call replaces the whole record list.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;

import java.util.List;

import unnamed.R;
import unnamed.SurveyChildAdapter;

/**
 * 内部房源详情 内部查勘中的具体查勘View
 */
public class InternalHouseDetailsSurveyChildView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    /**
     * Target for the forwarded adapter events and the add button; while it is null, those taps are
     * dropped.
     */
    public OnChildListener listener;
    /**
     * Set by bindData and passed back unchanged in onSurveyItemClick.
     */
    public int position; // 目前位置
    /**
     * Set by bindData and passed unchanged to onAddSurvey and onEditSurvey.
     */
    public long surveyId; // 查勘项目ID
    /**
     * Its type and content go with every add and edit callback.
     */
    public HouseDetailsSurveyBean surveyBean; // 查勘数据

    public AppCompatTextView titleNameView, titleScoreView, titleHintView; // 一级标题
    public LinearLayoutCompat addLayout; // 新增

    public RecyclerView contentList; // 内容列表
    public LinearLayoutManager layoutManager; // 列表管理器
    public SurveyChildAdapter adapter; // 列表适配器

    public InternalHouseDetailsSurveyChildView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InternalHouseDetailsSurveyChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_house_details_survey_child, this, true);
        titleNameView = view.findViewById(R.id.tv_survey_child_title_name);
        titleScoreView = view.findViewById(R.id.tv_survey_child_title_score);
        titleHintView = view.findViewById(R.id.tv_survey_child_title_hint);
        addLayout = view.findViewById(R.id.ll_survey_child_add);

        contentList = view.findViewById(R.id.rv_survey_child_content);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentList.setLayoutManager(layoutManager);
        adapter = new SurveyChildAdapter(context);
        contentList.setAdapter(adapter);

        addLayout.setOnClickListener(this);

        // A single adapter listener handles five events. Four of them are forwarded after null
        // checks on the item and on listener; agent taps are handled here.
        adapter.setOnAdapterListener(new SurveyChildAdapter.OnAdapterListener() {
            @Override
            public void onAgentClick(HouseDetailsSurveyBean.ListBean.AgentInfoBean agentInfoBean) { // 点击经纪人
                if (agentInfoBean == null) {
                    return;
                }
                // Agent taps skip the listener. The route path and the "id" extra are fixed
                // strings here, so they must match how the target page is registered with ARouter.
                ARouter.getInstance().build("/my/my/AgentMain").withLong("id", agentInfoBean.id).navigation();
            }

            @Override
            public void onDetailClick(HouseDetailsSurveyBean.ListBean listBean) {
                if (listBean == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // Only the record's id is passed on, as houseDetailId.
                listener.onDetailClick(listBean.id);
            }

            @Override
            public void onItemClick(HouseDetailsSurveyBean.ListBean listBean) {
                if (listBean == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // The stored position is added so the host can tell which category view the record
                // came from.
                listener.onSurveyItemClick(position, listBean);
            }

            @Override
            public void onPicsClick(int listIndex, List<HouseDetailsPicsBean> pics) { // 点击图片
                if (pics == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // listIndex and the picture list are passed on exactly as the adapter gave them.
                listener.onPicsClick(listIndex, pics);
            }

            @Override
            public void onEditClick(HouseDetailsSurveyBean.ListBean listBean) { // 点击编辑
                if (listBean == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // The record's id is sent with the category's surveyId, type and content, all
                // taken from the last bindData.
                listener.onEditSurvey(listBean.id, surveyId, surveyBean.type, surveyBean.content);
            }
        });
    }

    public interface OnChildListener {
        void onSurveyItemClick(int childPosition, HouseDetailsSurveyBean.ListBean listBean);
        void onPicsClick(int listIndex, List<HouseDetailsPicsBean> pics);
        void onDetailClick(long houseDetailId);
        void onAddSurvey(long houseDetailId, long surveyId, int type, String content); // 新增查勘记录
        void onEditSurvey(long listId, long surveyId, int type, String content); // 编辑查勘记录
    }

    public void setOnViewListener(OnChildListener listener) {
        this.listener = listener;
    }

    /**
     * A null bean leaves the earlier state. Otherwise the three arguments are stored for later
     * taps, then the header and the list are filled.
     */
    public void bindData(long surveyId, int position, HouseDetailsSurveyBean surveyBean) {
        if (surveyBean == null) {
            return;
        }
        this.surveyId = surveyId;
        this.position = position;
        this.surveyBean = surveyBean;
        titleNameView.setText(surveyBean.type_name); // 标题
        // 得分
        String point = surveyBean.point;
        // The score is hidden when point is empty or exactly "0"; a value such as "0.0" or "0.5"
        // is still shown.
        if (TextUtils.isEmpty(point) || "0".equals(point)) {
            titleScoreView.setVisibility(GONE);
        } else {
            titleScoreView.setVisibility(VISIBLE);
            titleScoreView.setText(point);
        }
        titleHintView.setText(surveyBean.tips); // 标题提示语
        // Replaces the adapter's data with this category's records.
        adapter.setData(surveyBean.list); // 具体查勘列表
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_survey_child_add) { // 新增查勘
            if (listener == null) {
                return;
            }
            // A new record is reported with 0 where the edit path passes the record id; the
            // category values come from the last bindData.
            listener.onAddSurvey(0, surveyId, surveyBean.type, surveyBean.content);
        }
    }
}
