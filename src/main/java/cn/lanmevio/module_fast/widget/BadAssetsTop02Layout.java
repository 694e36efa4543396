/*
 * FrameLayout that takes the width its parent offers and sets its height to width × 58 / 375, then
 * measures its children with both sizes exact.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class BadAssetsTop02Layout extends FrameLayout {

	public Context context;

	public BadAssetsTop02Layout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public BadAssetsTop02Layout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init() {
	}

	// 高度按宽度 375:58 的比例计算
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass sets a measured width so that getMeasuredWidth has a value to base the
		// height on.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int w = getMeasuredWidth();
		// w * 375 / 375 cancels out, leaving w * 58 / 375 in integer division: 750 gives 116 and
		// 1080 gives 167.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				w * 375 / 375 * 58 / 375, View.MeasureSpec.EXACTLY);
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
