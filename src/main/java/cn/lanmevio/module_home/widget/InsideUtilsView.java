/*
 * Shows a grid of five tool entries and opens a web screen for the one that is tapped. Each
 * constructor inflates the layout, finds the five entry containers and registers this view as
 * their click listener. onClick then matches the tapped view's id and starts the web activity for
 * that entry, using a URL constant from WebUrlConfig. The qualifications and auctions-encyclopedia
 * entries also pass a fixed page title. The other three pass only the URL.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.web.EncyclopediasWebActivity;
import cn.lanmevio.common.web.EvaluationWebActivity;
import cn.lanmevio.common.web.QualificationsWebActivity;
import cn.lanmevio.common.web.TaxationWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;

import unnamed.WebUrlConfig;

public class InsideUtilsView extends FrameLayout implements View.OnClickListener {
    /** 上下文环境 */
    public Context context;
    /** 购房资质 */
    public LinearLayoutCompat qualificationsEntry;
    /** 评估 */
    public LinearLayoutCompat evaluationEntry;
    /** 房产税费 */
    public LinearLayoutCompat taxationEntry;
    /** 百科 */
    public LinearLayoutCompat encyclopediasEntry;
    /** 拍卖百科 */
    public LinearLayoutCompat baikeEntry;

    /**
     * Each constructor saves the context first, because onClick uses it to start activities.
     */
    public InsideUtilsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public InsideUtilsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public InsideUtilsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * 初始化view
     *
     * @param context 上下文环境
     */
    public void initViews(Context context) {
        // The inflated children are attached to this FrameLayout, so the findViewById calls below
        // search them.
        View view = LayoutInflater.from(context).inflate(R.layout.home_inside_utils_view, this, true);
        qualificationsEntry = view.findViewById(R.id.home_utils_qualifications);
        evaluationEntry = view.findViewById(R.id.home_utils_evaluation);
        taxationEntry = view.findViewById(R.id.home_utils_taxation);
        encyclopediasEntry = view.findViewById(R.id.home_utils_encyclopedias);
        baikeEntry = view.findViewById(R.id.home_utils_baike);
        // One shared listener serves all five entries, and onClick tells them apart by view id.
        qualificationsEntry.setOnClickListener(this);
        evaluationEntry.setOnClickListener(this);
        taxationEntry.setOnClickListener(this);
        encyclopediasEntry.setOnClickListener(this);
        baikeEntry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids compared here are the same ones looked up in initViews. A view with any other id
        // falls through every branch and nothing happens.
        int viewId = v.getId();
        if (viewId == R.id.home_utils_qualifications) {
            //购房资质
            context.startActivity(QualificationsWebActivity.newIntent(context, WebUrlConfig.QUALIFICATIONS_URL, "购房资质"));
        } else if (viewId == R.id.home_utils_evaluation) {
            //评估
            context.startActivity(EvaluationWebActivity.createIntent(context, WebUrlConfig.EVALUATION_URL));
        } else if (viewId == R.id.home_utils_taxation) {
            //房产税费
            context.startActivity(TaxationWebActivity.newIntent(context, WebUrlConfig.TAXATION_URL));
        } else if (viewId == R.id.home_utils_encyclopedias) {
            //百科
            context.startActivity(EncyclopediasWebActivity.createIntent(context,WebUrlConfig.ENCYCLOPEDIAS_URL));
        } else if (viewId == R.id.home_utils_baike) {
            //拍卖百科
            context.startActivity(WebActivity.createIntent(context, WebUrlConfig.BAIKE_URL, "拍卖百科"));
        }
    }
}
