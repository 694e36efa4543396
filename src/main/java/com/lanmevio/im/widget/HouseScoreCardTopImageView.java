/*
 * Image view that measures itself at exactly its resolved width, with a height derived from that
 * width, so its aspect ratio stays fixed whatever height the parent offers.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HouseScoreCardTopImageView extends AppCompatImageView {

    public HouseScoreCardTopImageView(Context context) {
        super(context);
    }

    public HouseScoreCardTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseScoreCardTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 高度按宽度 247:140 的比例计算
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        // Integer division truncates, so a width of 500 gives 70000 / 247 = 283. An UNSPECIFIED
        // width spec resolves to 0 and so gives a 0 height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 140 / 247, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
