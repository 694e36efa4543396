/*
 * Draws a price as two text runs side by side, a number and a unit, each with its own size, colour
 * and typeface. One diagonal line crosses both, from the top-left to the bottom-right of their
 * combined ink bounds. The constructors build three paints once through initPaints, from constants
 * that XML attributes may override. The setters change the shared fields and paints, then
 * re-measure and/or redraw. onMeasure, getBaseline and onDraw all read numberText, unitText and
 * the paints, and draw nothing when both strings are empty; height and baseline come from the
 * number paint alone.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.R;

/**
 * 双样式删除线价格组件
 * 支持数字和单位独立样式，并绘制一条斜向删除线
 */
public class DualStyleStrikethroughPriceView extends View {

    // 字体样式常量
    public static final int NORMAL_STYLE = 0;
    public static final int BOLD_STYLE = 1;
    /**
     * These have the same values as NORMAL_STYLE and BOLD_STYLE, so either pair can be passed to
     * either style setter.
     */
    public static final int NUMBER_STYLE_NORMAL = 0; // 数字常规样式
    public static final int NUMBER_STYLE_BOLD = 1;   // 数字粗体样式

    // 默认颜色值
    public static final int DEFAULT_NUMBER_COLOR = 0xFF000000; // 默认黑色
    public static final int DEFAULT_UNIT_COLOR = 0xFF888888;   // 默认灰色

    // 默认大小值 (sp)
    public static final float DEFAULT_NUMBER_SIZE = 18;
    public static final float DEFAULT_UNIT_SIZE = 12;

    // 删除线默认配置
    public static final int DEFAULT_STRIKE_COLOR = 0xFF000000;
    /**
     * initPaints converts this to pixels with dpToPx; a strikethroughWidth attribute, when
     * present, replaces it with a dimension already in pixels.
     */
    public static final float DEFAULT_STRIKE_WIDTH = 1; // dp

    /**
     * setPrices turns null into an empty string, so the isEmpty calls in onMeasure, getBaseline
     * and onDraw can rely on a non-null value.
     */
    public String numberText = ""; // 数字部分
    public String unitText = "";   // 单位部分
    public Paint numberPaint;      // 数字画笔
    public Paint unitPaint;        // 单位画笔
    public Paint strikePaint;      // 删除线画笔
    /**
     * Only onDraw reads this, and any value other than 1 is drawn as top alignment; it has no
     * effect on the measured size.
     */
    public int textAlignment = 0; // 文本垂直对齐方式（0：顶部，1：垂直居中）

    // 当前样式记录
    public int numberStyle = NORMAL_STYLE;
    public int unitStyle = NORMAL_STYLE;

    public DualStyleStrikethroughPriceView(Context context) {
        super(context);
        initPaints(null, 0);
    }

    public DualStyleStrikethroughPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
    }

    public DualStyleStrikethroughPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs, defStyleAttr);
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Any value other than BOLD_STYLE, including out-of-range XML values, gives the default
     * typeface, while the style field keeps the raw value.
     */
    public final Typeface getTypefaceForStyle(int style) {
        switch (style) {
            case BOLD_STYLE:
                return Typeface.DEFAULT_BOLD;
            case NORMAL_STYLE:
            default:
                return Typeface.DEFAULT;
        }
    }

    public final void initPaints(AttributeSet attrs, int defStyle) {
        // 初始化默认值
        float defaultNumberSize = spToPx(DEFAULT_NUMBER_SIZE);
        float defaultUnitSize = spToPx(DEFAULT_UNIT_SIZE);
        int defaultNumberColor = DEFAULT_NUMBER_COLOR;
        int defaultUnitColor = DEFAULT_UNIT_COLOR;
        int defaultStrikeColor = DEFAULT_STRIKE_COLOR;
        float defaultStrikeWidth = dpToPx(DEFAULT_STRIKE_WIDTH);

        // 从XML获取自定义属性
        if (attrs != null) {
            // getDimension returns pixels, which matches the spToPx-converted defaults. The style
            // integers must be read before the paints are built, because the typefaces below are
            // derived from numberStyle and unitStyle.
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.DualStyleStrikethroughPriceView, defStyle, 0);

            // 获取各项属性
            defaultNumberSize = a.getDimension(R.styleable.DualStyleStrikethroughPriceView_numberTextSize, defaultNumberSize);
            defaultUnitSize = a.getDimension(R.styleable.DualStyleStrikethroughPriceView_unitTextSize, defaultUnitSize);
            defaultNumberColor = a.getColor(R.styleable.DualStyleStrikethroughPriceView_numberTextColor, DEFAULT_NUMBER_COLOR);
            defaultUnitColor = a.getColor(R.styleable.DualStyleStrikethroughPriceView_unitTextColor, DEFAULT_UNIT_COLOR);
            defaultStrikeColor = a.getColor(R.styleable.DualStyleStrikethroughPriceView_strikethroughColor, DEFAULT_STRIKE_COLOR);
            defaultStrikeWidth = a.getDimension(R.styleable.DualStyleStrikethroughPriceView_strikethroughWidth, defaultStrikeWidth);
            textAlignment = a.getInt(R.styleable.DualStyleStrikethroughPriceView_priceTextAlignment, 0);
            numberStyle = a.getInt(R.styleable.DualStyleStrikethroughPriceView_numberTextStyle, NORMAL_STYLE);
            unitStyle = a.getInt(R.styleable.DualStyleStrikethroughPriceView_unitTextStyle, NORMAL_STYLE);
            a.recycle();
        }

        // 初始化数字画笔
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setTextSize(defaultNumberSize);
        numberPaint.setColor(defaultNumberColor);
        numberPaint.setTypeface(getTypefaceForStyle(numberStyle));

        // 初始化单位画笔
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(defaultUnitSize);
        unitPaint.setColor(defaultUnitColor);
        unitPaint.setTypeface(getTypefaceForStyle(unitStyle));

        // 初始化删除线画笔
        strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strikePaint.setColor(defaultStrikeColor);
        strikePaint.setStrokeWidth(defaultStrikeWidth);
        strikePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置价格/文本
     * @param number 价格数字部分（如"¥1234"）
     * @param unit 单位部分（如"元/月"）
     */
    public void setPrices(String number, String unit) {
        // requestLayout is needed because the measured width depends on both strings; invalidate
        // then redraws them.
        this.numberText = (number != null) ? number : "";
        this.unitText = (unit != null) ? unit : "";
        requestLayout();
        invalidate();
    }

    /**
     * 设置数字文本样式（常规/粗体）
     * @param style 样式常量（NUMBER_STYLE_NORMAL/NUMBER_STYLE_BOLD）
     */
    public void setNumberTextStyle(int style) {
        // 仅支持数字常规和粗体样式
        if (style == NUMBER_STYLE_NORMAL || style == NUMBER_STYLE_BOLD) {
            this.numberStyle = style;
            // A new typeface changes glyph widths, so the view is re-measured as well as redrawn.
            numberPaint.setTypeface(getTypefaceForStyle(style));
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置单位文本样式（常规/粗体）
     * @param style 样式常量（NORMAL_STYLE/BOLD_STYLE）
     */
    public void setUnitTextStyle(int style) {
        if (style == NORMAL_STYLE || style == BOLD_STYLE) {
            this.unitStyle = style;
            unitPaint.setTypeface(getTypefaceForStyle(style));
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置文本垂直对齐方式
     * @param alignment 对齐方式（0：顶部，1：垂直居中）
     */
    @Override
    public void setTextAlignment(int alignment) {
        // This replaces View's own text-alignment setter: only 0 or 1 is accepted, nothing is
        // passed to super, and only a redraw follows because the measured size does not depend on
        // alignment.
        if (alignment == 0 || alignment == 1) {
            this.textAlignment = alignment;
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 空文本处理
        if (numberText.isEmpty() && unitText.isEmpty()) {
            // With no text the view measures to its padding alone, resolved against the parent's
            // spec.
            setMeasuredDimension(
                    resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec)
            );
            return;
        }

        // 计算宽度：数字宽度 + 单位宽度 + 内边距
        float totalWidth = numberPaint.measureText(numberText)
                + unitPaint.measureText(unitText)
                + getPaddingLeft()
                + getPaddingRight();

        // 计算高度：基于数字画笔文字高度 + 内边距
        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        // Only the number paint's top-to-bottom extent is used; for example, top -21.1 and bottom
        // 5.4 give a text height of 26.5, plus vertical padding.
        float textHeight = -fm.top + fm.bottom;
        float totalHeight = textHeight + getPaddingTop() + getPaddingBottom();

        // Width example: a number measuring 52.3px, a unit measuring 30.1px and 8px padding on
        // each side give 98.4, which Math.ceil rounds up to 99 before resolveSize fits it to the
        // spec.
        setMeasuredDimension(
                resolveSize((int) Math.ceil(totalWidth), widthMeasureSpec),
                resolveSize((int) Math.ceil(totalHeight), heightMeasureSpec)
        );
    }

    @Override
    public int getBaseline() {
        if (numberText.isEmpty() && unitText.isEmpty()) {
            return super.getBaseline();
        }
        // 基于数字画笔计算基线
        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        // This matches the baseline onDraw uses when textAlignment is 0 (paddingTop minus fm.top),
        // rounded by adding 0.5 before truncation: 4 + 20.3 + 0.5 = 24.8, returned as 24.
        return (int) (getPaddingTop() - fm.top + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 空文本不绘制
        if (numberText.isEmpty() && unitText.isEmpty()) {
            return;
        }

        // 计算垂直基线（根据对齐方式）
        Paint.FontMetrics numberFm = numberPaint.getFontMetrics();
        // In centred mode the midpoint of ascent and descent is placed at half the view height,
        // without padding: height 40, ascent -16 and descent 4 give 20 + 6 = 26. Otherwise the top
        // of the number's font box sits at the top padding.
        float verticalCenter = (textAlignment == 1)
                ? (getHeight() / 2f - (numberFm.ascent + numberFm.descent) / 2f)
                : (getPaddingTop() - numberFm.top);

        // 绘制起始X位置
        float startX = getPaddingLeft();

        // 1. 绘制数字部分
        Rect numberRect = new Rect();
        float numberWidth = 0;
        // getTextBounds fills the rect with ink bounds relative to the baseline, with top negative
        // above it, and these set the line's vertical extent later. measureText gives the advance
        // width that places the unit.
        if (!numberText.isEmpty()) {
            numberPaint.getTextBounds(numberText, 0, numberText.length(), numberRect);
            numberWidth = numberPaint.measureText(numberText);
            canvas.drawText(numberText, startX, verticalCenter, numberPaint);
        }

        // 2. 绘制单位部分（数字右侧）
        Rect unitRect = new Rect();
        // The unit shares the number's baseline, so a smaller unit sits on the same bottom line as
        // the number.
        float unitStartX = startX + numberWidth;
        float unitWidth = 0;
        if (!unitText.isEmpty()) {
            unitPaint.getTextBounds(unitText, 0, unitText.length(), unitRect);
            unitWidth = unitPaint.measureText(unitText);
            canvas.drawText(unitText, unitStartX, verticalCenter, unitPaint);
        }

        // 3. 计算完整文本宽度
        int totalTextWidth = (int) (numberWidth + unitWidth);

        // 4. 计算删除线起止Y坐标（文本上边界到下边界）
        int strikeTop;
        int strikeBottom;
        // Adding the truncated baseline turns baseline-relative bounds into view coordinates. With
        // both runs present the line spans the higher top and the lower bottom; for example,
        // number -18..0 and unit -12..3 at baseline 26 give 8..29.
        if (!numberText.isEmpty() && !unitText.isEmpty()) {
            // 数字和单位都存在时，取整体上下边界
            int numberTop = numberRect.top + (int) verticalCenter;
            int numberBottom = numberRect.bottom + (int) verticalCenter;
            int unitTop = unitRect.top + (int) verticalCenter;
            int unitBottom = unitRect.bottom + (int) verticalCenter;
            strikeTop = Math.min(numberTop, unitTop);
            strikeBottom = Math.max(numberBottom, unitBottom);
        } else if (!numberText.isEmpty()) {
            // 只有数字
            strikeTop = numberRect.top + (int) verticalCenter;
            strikeBottom = numberRect.bottom + (int) verticalCenter;
        } else {
            // 只有单位
            strikeTop = unitRect.top + (int) verticalCenter;
            strikeBottom = unitRect.bottom + (int) verticalCenter;
        }

        // 5. 绘制从文本左上到右下的斜向删除线
        canvas.drawLine(
                getPaddingLeft(),
                strikeTop,
                getPaddingLeft() + totalTextWidth,
                strikeBottom,
                strikePaint
        );
    }
}
