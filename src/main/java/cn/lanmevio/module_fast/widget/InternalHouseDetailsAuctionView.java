/*
 * Compound view that inflates its layout into itself and shows text fields from an
 * InternalHouseDetailsBean. bindDetails keeps the bean and fills the title, status, purchase
 * limit, source, stage, deposit and court texts, plus four time texts. Tapping the source text
 * opens a WebActivity on the bean's source_link; this needs bindDetails to have run first with a
 * non-null bean.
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

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.InternalHouseDetailsBean;

/**
 * 内部房详情-招拍挂信息布局
 */
public class InternalHouseDetailsAuctionView extends LinearLayoutCompat implements View.OnClickListener {

	public Context context;
	/**
	 * Set only by bindDetails; onClick reads source_link from it and does nothing while it is
	 * null.
	 */
	public InternalHouseDetailsBean detailsBean;

	// title
	public AppCompatTextView titleView;
	// 状态
	public AppCompatTextView statusView;
	// 限买
	public AppCompatTextView limitView;
	// 来源
	public AppCompatTextView sourceView;
	// 轮次
	public AppCompatTextView stageView;
	// 保证金
	public AppCompatTextView bondView;
	// 法院
	public AppCompatTextView courtView;

	/**
	 * Filled from begin_time, end_time, deposits_end_time and court_begin_time in that order.
	 */
	public AppCompatTextView startTimeView;
	public AppCompatTextView endTimeView;
	public AppCompatTextView bondTimeView;
	public AppCompatTextView viewingTimeView;

	/**
	 * Both constructors inflate the layout and look up every child view, so all the view fields
	 * are assigned once construction ends.
	 */
	public InternalHouseDetailsAuctionView(@NonNull Context context) {
		super(context);

		this.context = context;

		initViews();
	}

	public InternalHouseDetailsAuctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initViews();
	}

	private void initViews() {
		// With attachToRoot true the inflated children are added to this view and inflate returns
		// this view, so the lookups below search its children.
		View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_house_details_auction, this,true);

		titleView = view.findViewById(R.id.tv_internal_house_details_auction_title);
		statusView = view.findViewById(R.id.tv_internal_house_details_auction_status);
		limitView = view.findViewById(R.id.tv_internal_house_details_auction_limit);
		sourceView = view.findViewById(R.id.tv_internal_house_details_auction_from);
		stageView = view.findViewById(R.id.tv_internal_house_details_auction_stage);
		bondView = view.findViewById(R.id.tv_internal_house_details_auction_bond);
		courtView = view.findViewById(R.id.tv_internal_house_details_auction_court);

		startTimeView = view.findViewById(R.id.tv_internal_house_details_auction_start_time);
		endTimeView = view.findViewById(R.id.tv_internal_house_details_auction_end_time);
		bondTimeView = view.findViewById(R.id.tv_internal_house_details_auction_bond_time);
		viewingTimeView = view.findViewById(R.id.tv_internal_house_details_auction_viewing_time);

		// The source text is the only view given this listener; onClick still checks its id.
		sourceView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.tv_internal_house_details_auction_from) {
			if (detailsBean == null) {
				return;
			}
			context.startActivity(WebActivity.createIntent(context,detailsBean.source_link,"来源"));
		}
	}

	public void bindDetails(InternalHouseDetailsBean detailsBean) {
		// A null bean leaves the previous bean and all texts unchanged.
		if (detailsBean == null) {
			return;
		}

		this.detailsBean = detailsBean;

		titleView.setText(detailsBean.source_title);
		statusView.setText(this.detailsBean.condition_name);
		limitView.setText(this.detailsBean.limit_buy_name);
		sourceView.setText(this.detailsBean.source_name);
		stageView.setText(this.detailsBean.stage_name);
		// The deposit gets the 万 suffix, so a deposits_wan of 12 shows as 12万.
		bondView.setText(this.detailsBean.deposits_wan + "万");
		courtView.setText(this.detailsBean.court_name);

		startTimeView.setText(this.detailsBean.begin_time);
		endTimeView.setText(this.detailsBean.end_time);
		bondTimeView.setText(this.detailsBean.deposits_end_time);
		// TextUtils.isEmpty covers both null and "", and either one shows the 暂无 placeholder
		// instead of a blank.
		if (TextUtils.isEmpty(this.detailsBean.court_begin_time)) {
			viewingTimeView.setText("暂无");
		} else {
			viewingTimeView.setText(this.detailsBean.court_begin_time);
		}
	}
}
