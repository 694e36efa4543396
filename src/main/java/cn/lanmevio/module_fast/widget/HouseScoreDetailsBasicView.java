/*
 * Fills a house-report card: a photo banner at the top and text rows for auction status, title,
 * price, room and area summary, unit price, type, floor, year, stage, category, region, deposit,
 * times and an optional extra row. setBannerData and bindData are independent: the first feeds the
 * banner and its click route, and the second writes the text rows from a house bean, an optional
 * xiaoquBean and an extra string. Both constructors inflate the layout and look up every view
 * before either method can be called.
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

import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;
import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import unnamed.R;
import unnamed.RoundTransform;
import unnamed.StringUtil;

public class HouseScoreDetailsBasicView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public AppCompatTextView statusView;
    public AppCompatTextView titleView;
    public AppCompatTextView priceView;
    public AppCompatTextView areaInfoView;
    public AppCompatTextView unitPriceView;
    public AppCompatTextView typeView;
    public AppCompatTextView floorView;
    public AppCompatTextView yearView;
    public AppCompatTextView stageView;
    public AppCompatTextView cateView;
    public AppCompatTextView regionView;
    public AppCompatTextView depositLabelView;
    public AppCompatTextView depositView;
    public AppCompatTextView beginTimeView;
    public AppCompatTextView timeLabelView;
    public AppCompatTextView deadlineView;
    public AppCompatTextView extraLabelView;
    public AppCompatTextView extraView;
    public ViewListener viewListener;
    public Banner banner;


    public HouseScoreDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseScoreDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * LinearLayoutCompat and can be found from contentView.
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hs_house_score_report_basic_view, this, true);

        statusView = contentView.findViewById(R.id.statusView);
        titleView = contentView.findViewById(R.id.titleView);
        priceView = contentView.findViewById(R.id.priceView);
        areaInfoView = contentView.findViewById(R.id.areaInfoView);
        unitPriceView = contentView.findViewById(R.id.unitPriceView);
        typeView = contentView.findViewById(R.id.typeView);
        floorView = contentView.findViewById(R.id.floorView);
        yearView = contentView.findViewById(R.id.yearView);
        stageView = contentView.findViewById(R.id.stageView);
        cateView = contentView.findViewById(R.id.cateView);
        regionView = contentView.findViewById(R.id.regionView);
        depositLabelView = contentView.findViewById(R.id.depositLabelView);
        depositView = contentView.findViewById(R.id.depositView);
        beginTimeView = contentView.findViewById(R.id.beginTimeView);
        timeLabelView = contentView.findViewById(R.id.timeLabelView);
        deadlineView = contentView.findViewById(R.id.deadlineView);
        extraLabelView = contentView.findViewById(R.id.extraLabelView);
        extraView = contentView.findViewById(R.id.extraView);
        banner = contentView.findViewById(R.id.banner);


    }

    public void setOnViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

    /**
     * A null bean leaves the banner untouched. The pictures come from getJustPictureData(), and
     * the click listener captures id, so every page tap opens the same list route with that id
     * whatever position was tapped.
     */
    public void setBannerData(PictureBannerBean bean, long id) {
        if (bean == null) {
            return;
        }

        List<DetailsPictureBean> mData = bean.getJustPictureData();
        // Each page loads pic_url with Glide, showing the placeholder until it arrives and
        // applying RoundTransform, while setBannerRound2 rounds the banner itself by the
        // details_dimen_10 dimension.
        banner.setAdapter(new BannerImageAdapter<DetailsPictureBean>(mData) {
            @Override
            public void onBindView(BannerImageHolder holder, DetailsPictureBean data, int position, int size) {
                //图片加载自己实现
                com.bumptech.glide.Glide.with(holder.itemView)
                        .load(data.pic_url)
                        .placeholder(R.drawable.widget_image_placeholder)
                        .transform(new RoundTransform())
                        .into(holder.imageView);
            }
        }).setBannerRound2(getResources().getDimension(R.dimen.details_dimen_10));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ARouter.getInstance()
                        .build("/fast/HouseDetailsList")
                        .withLong("id", id)
                        .navigation();
            }
        });
    }

    /**
     * A null house bean leaves every view as it was. State 1 shows the in-progress badge, 2 the
     * upcoming badge, and any other value, such as 0 or 3, the ended badge.
     */
    public void bindData(HouseScoreReportDataBean.HouseBean houseBean, HouseScoreReportDataBean.XiaoquBean xiaoquBean, String extra) {
        if (houseBean == null) {
            return;
        }

        statusView.setVisibility(View.VISIBLE);

        switch (houseBean.state) {
            case 1:
                //正在拍卖
                statusView.setBackgroundResource(R.drawable.circle_house_status_shape);
                statusView.setText("正在拍卖");
                break;

            case 2:
                //即将拍卖
                statusView.setBackgroundResource(R.drawable.circle_upcoming_shape);
                statusView.setText("即将拍卖");
                break;

            default:
                //已结束
                statusView.setBackgroundResource(R.drawable.circle_ended_state_bg);
                statusView.setText("已结束");
                break;
        }

        // Without a xiaoquBean the title keeps its previous text rather than being cleared.
        if (xiaoquBean != null) {
            titleView.setText(xiaoquBean.title);
        }

        //价格
        priceView.setText(houseBean.begin_price_wan + "万起拍");

        // Builds the summary piece by piece: with house_jushi "3", house_ting "2", house_wei "1",
        // face "南", area_type 1 and area "89", the text is "3室2厅1卫 | 南 | 89"; with no rooms and no
        // face it is just the area part.
        StringBuilder areaInfoBuilder = new StringBuilder();

        if (StringUtil.isPositiveNumber(houseBean.house_jushi)) {
            areaInfoBuilder.append(houseBean.house_jushi);
            areaInfoBuilder.append("室");
        }

        if (StringUtil.isPositiveNumber(houseBean.house_ting)) {
            areaInfoBuilder.append(houseBean.house_ting);
            areaInfoBuilder.append("厅");
        }

        if (StringUtil.isPositiveNumber(houseBean.house_wei)) {
            areaInfoBuilder.append(houseBean.house_wei);
            areaInfoBuilder.append("卫");
        }

        // The separator is added only when something comes before the face, so a face on its own
        // has no leading bar.
        if (StringUtil.hasText(houseBean.face)) {
            if (areaInfoBuilder.length() > 0) {
                areaInfoBuilder.append(" | ");
            }

            areaInfoBuilder.append(houseBean.face);
        }

        // The area part is always appended, so the summary is never empty: area_type 1 shows area,
        // and any other value shows the no-area text.
        if (areaInfoBuilder.length() > 0) {
            areaInfoBuilder.append(" | ");
        }

        if (houseBean.area_type == 1) {
            areaInfoBuilder.append(houseBean.area);
        } else {
            areaInfoBuilder.append("暂无面积");
        }

        areaInfoView.setText(areaInfoBuilder.toString());

        // An empty or null unit price shows "--" instead of a blank.
        if (!TextUtils.isEmpty(houseBean.begin_unit_price)) {
            unitPriceView.setText(houseBean.begin_unit_price);
        } else {
            unitPriceView.setText("--");
        }

        typeView.setText(houseBean.type_name);

        floorView.setText(houseBean.geFloor());
        yearView.setText(houseBean.build_year + "年");
        stageView.setText(houseBean.stage_name);
        cateView.setText(houseBean.cate_name);
        regionView.setText(houseBean.region_1_name);

        // Stage 4 relabels both the time row and the amount row as pre-payment, and every other
        // stage labels them as deposit; deposits_wan fills the amount either way.
        if (houseBean.stage == 4) {
            timeLabelView.setText("预缴款截止时间");
            depositLabelView.setText("预缴款");
        } else {
            timeLabelView.setText("保证金截止时间");
            depositLabelView.setText("保证金");
        }

        depositView.setText(houseBean.deposits_wan + "万");
        beginTimeView.setText(houseBean.begin_time_date_hour);
        deadlineView.setText(houseBean.deposits_end_time_date_hour);

        // The extra label and value are shown or hidden together, depending on whether extra is
        // null or empty.
        if (!TextUtils.isEmpty(extra)) {
            extraView.setText(extra);
            extraLabelView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
        } else {
            extraLabelView.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface ViewListener {

    }
}
