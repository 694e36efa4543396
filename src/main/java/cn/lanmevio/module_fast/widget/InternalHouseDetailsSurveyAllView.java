/*
 * Shows a survey summary: a score header and a list of survey titles. The constructors inflate the
 * layout and wire the adapter's item clicks to the listener field, which is read only at click
 * time. Because of that, setOnViewListener may be called before or after setSurveyData.
 * setSurveyData fills the header from score_info and hands the title list to the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.module_fast.bean.InternalHouseSurveyTitleBean;

import java.util.List;

import unnamed.R;
import unnamed.SurveyTitleAdapter;

/**
 * 内部房源详情 查勘列表View
 */
public class InternalHouseDetailsSurveyAllView extends LinearLayoutCompat {
    /**
     * Kept from the constructor for inflation and for building the adapter.
     */
    public Context context;
    /**
     * Read on each item click; while it is null, taps are dropped.
     */
    public OnItemClickListener listener;

    public AppCompatTextView scoreView, scoreStatusView, scoreHintView;
    public RecyclerView contentList;
    public SurveyTitleAdapter adapter;

    public InternalHouseDetailsSurveyAllView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InternalHouseDetailsSurveyAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_house_details_survey_all, this, true);
        scoreView = view.findViewById(R.id.tv_internal_house_details_survey_all_score);
        scoreStatusView = view.findViewById(R.id.tv_internal_house_details_survey_all_score_status);
        scoreHintView = view.findViewById(R.id.tv_internal_house_details_survey_all_score_hint);
        contentList = view.findViewById(R.id.rv_internal_house_details_survey_all_content);
        // Titles are laid out by AutoLineLayoutManager from the common module instead of a
        // LinearLayoutManager.
        AutoLineLayoutManager autoLineLayoutManager = new AutoLineLayoutManager(context);
        contentList.setLayoutManager(autoLineLayoutManager);
        adapter = new SurveyTitleAdapter(context);
        contentList.setAdapter(adapter);
        // Registered once here; a null item or a missing listener drops the click instead of
        // forwarding it.
        adapter.setOnItemClickListener(new SurveyTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InternalHouseSurveyTitleBean.ListBean listBean) {
                if (listBean == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                listener.onItemClick(listBean);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(InternalHouseSurveyTitleBean.ListBean listBean);
    }

    public void setOnViewListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null input changes nothing. A missing score_info keeps the previous header but still loads
     * the list, while a null list keeps the adapter's previous data.
     */
    public void setSurveyData(InternalHouseSurveyTitleBean surveyTitleBean) {
        if (surveyTitleBean == null) {
            return;
        }
        InternalHouseSurveyTitleBean.ScoreInfoBean score_info = surveyTitleBean.score_info;
        if (score_info != null) {
            // String.valueOf makes the score text, so a numeric score is never passed to setText,
            // where it would be taken as a resource id.
            scoreView.setText(String.valueOf(score_info.score));
            scoreStatusView.setText(score_info.title);
            scoreHintView.setText(score_info.content);
        }
        List<InternalHouseSurveyTitleBean.ListBean> lists = surveyTitleBean.list;
        if (lists == null) {
            return;
        }
        adapter.setData(lists);
    }

}
