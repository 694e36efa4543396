/*
 * Draws a diagonal line over the text of a text view, after the superclass has drawn the text.
 * Every constructor reads the line's color and width from XML attributes into one Paint through
 * initPaint. onDraw draws with that Paint, and the two setters change it later and redraw the
 * view.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;

public class StrikethroughTextView extends AppCompatTextView {

    /**
     * Created by initPaint in every constructor; the setters do nothing while it is still null.
     */
    public Paint paint;
    public static final float DEFAULT_WIDTH = 2;
    public static final int DEFAULT_COLOR = Color.BLACK;

    public StrikethroughTextView(Context context) {
        super(context);
        initPaint(null, 0);
    }

    public StrikethroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs, 0);
    }

    public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs, defStyleAttr);
    }

    public final float dipToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void initPaint(AttributeSet attrs, int defStyle) {
        // 初始化默认值
        int strikethroughColor = DEFAULT_COLOR;
        // The default is 2 dp, so on a density-3 screen the stroke is 6 px; a width given in XML
        // is already in pixels and replaces it.
        float strikethroughWidth = dipToPx(DEFAULT_WIDTH);

        // 处理自定义属性
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.StrikethroughTextView, defStyle, 0);

            strikethroughColor = a.getColor(R.styleable.StrikethroughTextView_strikethroughColor, DEFAULT_COLOR);
            strikethroughWidth = a.getDimension(R.styleable.StrikethroughTextView_strikethroughWidth, strikethroughWidth);

            // Recycling returns the typed array to the system pool, so it must come after both
            // reads.
            a.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strikethroughColor);
        paint.setStrokeWidth(strikethroughWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the text first puts the line above the glyphs.
        super.onDraw(canvas);

        // 获取文本内容
        CharSequence charSequence = getText();
        if (charSequence == null || charSequence.length() == 0 || getVisibility() != View.VISIBLE) {
            return;
        }
        String text = charSequence.toString();

        // 测量文本宽度
        float textWidth = getPaint().measureText(text);

        // 绘制删除线
        float startX = 0;
        float startY = getTextSize() / 3;  // 删除线从字号的三分之一处开始
        float endX = textWidth;
        float endY = getTextSize();  // 删除线在字号高度处结束

        // 绘制斜线
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    // 动态修改删除线的属性
    public void setStrikethroughColor(@ColorInt int color) {
        if (paint != null) {
            paint.setColor(color);
            invalidate();
        }
    }

    /**
     * The width is taken as raw pixels, unlike the dp default that initPaint converts.
     */
    public void setStrikethroughWidth(float width) {
        if (paint != null) {
            paint.setStrokeWidth(width);
            invalidate();
        }
    }
}
