/*
 * Builds one tab cell by inflating a title text and an arrow icon into itself, then switches
 * between three looks: selected (highlight color, selected arrow), used (highlight color, used
 * arrow) and normal (normal color, normal arrow). activate gives the selected look, and deactivate
 * clears selection and falls back to used or normal, so callers must pass whether that tab's
 * filter is applied.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class DiscountHouseMenuTabItem extends LinearLayoutCompat
{

	/**
	 * Kept for color lookups and inflation, and assigned before initViews in both constructors
	 * because initViews inflates through it.
	 */
	public Context context;

	public AppCompatTextView titleView;
	public AppCompatImageView iconView;



	public DiscountHouseMenuTabItem(@NonNull Context context)
	{
		super(context);
		this.context = context;
		this.initViews();
	}



	public DiscountHouseMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.initViews();
	}



	private void initViews()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Inflated with no parent, so the layout root's own size params are dropped and the
		// full-width params built above apply instead.
		View view = LayoutInflater.from(context).inflate(R.layout.view_discount_house_menu_tab_item, null);
		titleView = view.findViewById(R.id.tv_tab_title);
		iconView = view.findViewById(R.id.iv_tab_arrow);

		addView(view, params);
	}



	public void activate()
	{
		setSelected(true);
		titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_highlight));
		iconView.setImageResource(R.drawable.ic_tab_arrow_selected);
	}



	/**
	 * setSelected(false) runs before restyling, so the view's selected state and its look agree
	 * when isUsed picks the used or normal style.
	 */
	public void deactivate(boolean isUsed)
	{
		setSelected(false);
		applyUsedState(isUsed);
	}



	public void applyUsedState(boolean isUsed)
	{
		if (isUsed) {
			titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_highlight));
			iconView.setImageResource(R.drawable.ic_tab_arrow_used);
		} else {
			titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_normal));
			iconView.setImageResource(R.drawable.ic_tab_arrow_normal);
		}
	}



	public void setText(String text)
	{
		titleView.setText(text);
	}
}
