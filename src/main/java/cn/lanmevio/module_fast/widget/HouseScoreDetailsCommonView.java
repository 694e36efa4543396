/*
 * Shows a single tip line: initView inflates the layout, then passes a fixed sentence and three
 * keywords to StringUtil.highlightKeywords and sets the result on tipView.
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

import cn.lanmevio.module_fast.bean.HouseDetailsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.StringUtil;

public class HouseScoreDetailsCommonView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public AppCompatTextView tipView;

    public HouseScoreDetailsCommonView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseScoreDetailsCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hs_house_score_report_common_view, this, true);

        tipView = contentView.findViewById(R.id.tipView);

        // Each key appears verbatim in the sentence, including the trailing comma of the first
        // one, and "入口" occurs there twice.
        List<String> keys = new ArrayList<>();

        keys.add("2个加油加气站，");
        keys.add("2个充电站");
        keys.add("入口");

        tipView.setText(StringUtil.highlightKeywords("周边3km内覆盖10条高速路入口，最近的高速入口是xxx,有2个加油加气站，2个充电站。日常出行非常方便", keys));
    }

    public void bindData(HouseDetailsBean houseBean) {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
