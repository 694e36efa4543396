/*
 * Shows the living score and its level badge above a five-axis radar chart of the discount,
 * living, traffic, education and support scores. initView sets up the chart with five zero-valued
 * points plus the grid count, ring colours, value colour and text size, so the axes are drawn
 * before any data arrives. bindData then writes the living score and badge, and replaces the chart
 * data with the five scores parsed as floats. Each step in bindData works on views that initView
 * has already looked up.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RadarChartView;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;

import java.util.Arrays;
import java.util.List;

public class HouseScoreDetailsLiveView extends LinearLayoutCompat implements View.OnClickListener {

    public AppCompatTextView scoreText;
    public AppCompatImageView levelImage;
    public RadarChartView radarChart;

    public Context context;

    public HouseScoreDetailsLiveView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseScoreDetailsLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_house_score_details_live, this, true);

        scoreText = view.findViewById(R.id.tv_living_score);
        levelImage = view.findViewById(R.id.iv_living_level);
        radarChart = view.findViewById(R.id.radar_chart);

        // The zero points label all five axes before binding, in the same order bindData uses, so
        // each axis stays in the same place once real values arrive.
        List<RadarChartView.DataPoint> dataList = Arrays.asList(
                new RadarChartView.DataPoint("折扣", 0, Color.parseColor("#333333")),
                new RadarChartView.DataPoint("居住", 0, Color.parseColor("#333333")),
                new RadarChartView.DataPoint("交通", 0, Color.parseColor("#333333")),
                new RadarChartView.DataPoint("教育", 0, Color.parseColor("#333333")),
                new RadarChartView.DataPoint("配套", 0, Color.parseColor("#333333"))
        );
        radarChart.setData(dataList);
        radarChart.setGridCount(5);
        // Five ring colours are passed, the same number as the grid count set above.
        radarChart.setRingColors(
                Color.parseColor("#DEDEDE"),
                Color.parseColor("#E6E6E6"),
                Color.parseColor("#F2F2F2"),
                Color.parseColor("#F7F7F7"),
                Color.parseColor("#FFFFFF")
        );
        radarChart.setValueColor(Color.parseColor("#FA5119"));
        radarChart.setTextSize(radarChart.dp(14));
    }

    public void bindData(HouseScoreReportDataBean.AppraisalScoreBean score) {
        // Each null level returns before any view is touched, so the values bound earlier stay on
        // screen.
        if (score == null) {
            return;
        }
        if (score.items == null) {
            return;
        }
        if (score.items.living == null) {
            return;
        }

        // 绑定数据
        scoreText.setText(score.items.living.sorce);
        if (!TextUtils.isEmpty(score.items.living.level)) {
            // A level other than "1" to "4" leaves the badge image unchanged.
            switch (score.items.living.level) {
                case "1":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_1);
                    break;
                case "2":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_2);
                    break;
                case "3":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_3);
                    break;
                case "4":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_4);
                    break;
            }
        }

        // Float.parseFloat throws on text that is not a number and on null, and a null discount,
        // traffic, education or support entry also throws here, since only living was checked. Any
        // such failure is caught and the chart keeps its earlier data, while the score text and
        // badge above are already updated. For example, "8.5" becomes 8.5f.
        try {
            List<RadarChartView.DataPoint> dataList = Arrays.asList(
                    new RadarChartView.DataPoint("折扣", Float.parseFloat(score.items.discount.sorce), Color.parseColor("#333333")),
                    new RadarChartView.DataPoint("居住", Float.parseFloat(score.items.living.sorce), Color.parseColor("#333333")),
                    new RadarChartView.DataPoint("交通", Float.parseFloat(score.items.traffic.sorce), Color.parseColor("#333333")),
                    new RadarChartView.DataPoint("教育", Float.parseFloat(score.items.education.sorce), Color.parseColor("#333333")),
                    new RadarChartView.DataPoint("配套", Float.parseFloat(score.items.support.sorce), Color.parseColor("#333333"))
            );
            radarChart.setData(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
