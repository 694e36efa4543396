/*
 * Draws a price as two adjacent runs of text, a number and a unit, each with its own size, color
 * and normal or bold typeface, then draws one straight line across both. initAttrs builds three
 * paints from styleable attributes or from dp/sp defaults. setText and the style setters change
 * the strings or paints, then request a new layout and a redraw. onMeasure sizes the view to the
 * two text widths plus padding and the number's font height. onDraw places both runs on one shared
 * baseline, and getBaseline reports the top-aligned baseline so parent layouts can line this view
 * up with other text.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import cn.lanmevio.hhfp.R;

/**
 * @ Des     : 双数字/单位 删除线
 */

public class DualStyleStrikethroughPriceView extends View {

    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_BOLD = 1;
    // 默认值
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    public static final int DEFAULT_UNIT_COLOR = Color.GRAY;
    public static final float DEFAULT_NUMBER_SIZE = 18f;
    public static final float DEFAULT_UNIT_SIZE = 12f;
    public static final int DEFAULT_LINE_COLOR = Color.BLACK;
    public static final float DEFAULT_LINE_WIDTH = 1f;
    // 文字和画笔
    public String numberText = "";
    public String unitText = "";
    public Paint numberPaint;
    public Paint unitPaint;
    public Paint linePaint;
    /**
     * setTextAlignment accepts only ALIGN_START or ALIGN_END, while the value read from XML is
     * stored as given.
     */
    public int alignment = ALIGN_START;
    public int numberStyle = STYLE_NORMAL;
    public int unitStyle = STYLE_NORMAL;

    /**
     * 构造器
     */
    public DualStyleStrikethroughPriceView(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public DualStyleStrikethroughPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public DualStyleStrikethroughPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
    }

    // 样式方法
    public final Typeface getTypeface(int style) {
        return style == STYLE_BOLD ?
                Typeface.DEFAULT_BOLD :
                Typeface.DEFAULT;
    }

    //初始化属性
    public final void initAttrs(AttributeSet attrs, int defStyleAttr) {
        // 默认值初始化
        float numberSize = sp(DEFAULT_NUMBER_SIZE);
        float unitSize = sp(DEFAULT_UNIT_SIZE);
        float lineWidth = dp(DEFAULT_LINE_WIDTH);
        int numberColor = DEFAULT_TEXT_COLOR;
        int unitColor = DEFAULT_UNIT_COLOR;
        int lineColor = DEFAULT_LINE_COLOR;
        int align = ALIGN_START;
        int typeNumber = 0;
        int typeUnit = 0;
        // 如果属性不为空
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.DualStyleStrikethroughPriceView, defStyleAttr, 0);
            // number
            numberSize = ta.getDimension(R.styleable.DualStyleStrikethroughPriceView_numberSize, numberSize);
            // Style attributes default to 0, which is STYLE_NORMAL. getTypeface gives the bold
            // face only for STYLE_BOLD and the regular face for any other value.
            typeNumber = ta.getInt(R.styleable.DualStyleStrikethroughPriceView_numberStyle, 0);
            numberColor = ta.getColor(R.styleable.DualStyleStrikethroughPriceView_numberColor, numberColor);
            // unit
            unitSize = ta.getDimension(R.styleable.DualStyleStrikethroughPriceView_unitSize, unitSize);
            typeUnit = ta.getInt(R.styleable.DualStyleStrikethroughPriceView_unitStyle, 0);
            unitColor = ta.getColor(R.styleable.DualStyleStrikethroughPriceView_unitColor, unitColor);
            // draw设置
            lineColor = ta.getColor(R.styleable.DualStyleStrikethroughPriceView_lineColor, lineColor);
            lineWidth = ta.getDimension(R.styleable.DualStyleStrikethroughPriceView_lineWidth, lineWidth);
            align = ta.getInt(R.styleable.DualStyleStrikethroughPriceView_alignment, 0);
            ta.recycle();
        }
        // 强制更新保存
        this.alignment = align;
        this.numberStyle = typeNumber;
        this.unitStyle = typeUnit;
        // 左侧价格新建
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setTextSize(numberSize);
        numberPaint.setColor(numberColor);
        numberPaint.setTypeface(getTypeface(typeNumber));
        // 右侧价格新建
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTypeface(getTypeface(typeUnit));
        // 画笔 初始化
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    //DP 转 像素
    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, getResources().getDisplayMetrics());
    }

    //SP 转 像素
    public final float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                value, getResources().getDisplayMetrics());
    }

    // 更新数据
    public void setText(String number, String unit) {
        this.numberText = number != null ? number : "";
        this.unitText = unit != null ? unit : "";
        requestLayout();
        invalidate();  // 重绘
    }

    /**
     * size is applied as raw pixels to both paints, so number and unit end up the same size. It is
     * not converted from sp the way the attribute defaults are.
     */
    public void setTextWithSize(String number, String unit, int size) {
        this.numberText = number != null ? number : "";
        this.unitText = unit != null ? unit : "";
        numberPaint.setTextSize(size);
        unitPaint.setTextSize(size);
        requestLayout();
        invalidate();  // 重绘
    }

    @Override
    public int getBaseline() {
        // With no text there is no baseline of its own, so this defers to View, which returns -1.
        if (numberText.isEmpty() && unitText.isEmpty()) {
            return super.getBaseline();
        }
        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        // Matches the ALIGN_START baseline used in onDraw: top padding minus fm.top, which is
        // negative, rounded by adding 0.5 before truncating.
        return (int) (getPaddingTop() - fm.top + 0.5f);
    }

    //在自定义view中重写该方法，并且使用Canvas对象的drawText(String text,float x,float y,Paint paint) 方法绘制文本的时候，
    // x和y是不被padding值偏移的，所以绘制的时候我们传入的x、y参数必须考虑降低padding的影响
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numberText.isEmpty() && unitText.isEmpty()) return;
        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        float baseline;
        // Centring uses the number's ascent and descent against the full view height, padding
        // included. With height 60, ascent -28 and descent 7, baseline = 30 - (-21) / 2 = 40.5.
        if (alignment == ALIGN_END) {  // 垂直居中
            float centerY = getHeight() / 2f;
            baseline = centerY - (fm.ascent + fm.descent) / 2f;
        } else {  // 默认对齐文本顶部
            // fm.top is negative, so subtracting it moves the baseline down far enough for the
            // tallest glyph to sit just below the top padding.
            baseline = getPaddingTop() - fm.top;
        }
        // 起始位置
        float startX = getPaddingLeft();
        // 获取价格左侧号码  1250 价格宽度
        Rect numberBounds = new Rect();
        float numberWidth = 0;
        if (!numberText.isEmpty()) {
            // Bounds are measured from the baseline, so top is negative and bottom is zero or
            // positive. They are used only to place the strike line.
            numberPaint.getTextBounds(numberText, 0, numberText.length(), numberBounds);
            //测量String所占的宽度
            numberWidth = numberPaint.measureText(numberText);
            canvas.drawText(numberText, startX, baseline, numberPaint);
        }

        Rect unitBounds = new Rect();
        // The unit starts where the number's advance width ends and shares the number's baseline,
        // even when its own font is smaller.
        startX += numberWidth;
        if (!unitText.isEmpty()) {
            unitPaint.getTextBounds(unitText, 0, unitText.length(), unitBounds);
            canvas.drawText(unitText, startX, baseline, unitPaint);
        }
        // Uses advance widths rather than glyph bounds, so the line spans the same width that
        // onMeasure reserves.
        int totalWidth = (int) (numberWidth + (unitText.isEmpty() ?
                0 : unitPaint.measureText(unitText)));
        int lineTop, lineBottom;
        // The line runs from the upper edge of the inked text at the left to its lower edge at the
        // right, so it slants. For example, baseline 40 with number bounds top -30 and bottom 2
        // gives lineTop 10 and lineBottom 42. When both runs are present, the higher top and the
        // lower bottom of the two are used.
        if (numberText.isEmpty() || unitText.isEmpty()) {
            if (!numberText.isEmpty()) {
                lineTop = (int) baseline + numberBounds.top;
                lineBottom = (int) baseline + numberBounds.bottom;
            } else {
                lineTop = (int) baseline + unitBounds.top;
                lineBottom = (int) baseline + unitBounds.bottom;
            }
        } else {
            lineTop = Math.min((int) baseline + numberBounds.top, (int) baseline + unitBounds.top);
            lineBottom = Math.max((int) baseline + numberBounds.bottom, (int) baseline + unitBounds.bottom);
        }
        canvas.drawLine(getPaddingLeft(), lineTop, getPaddingLeft() + totalWidth, lineBottom, linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Empty text still takes up its padding, resolved against the parent's constraints.
        if (numberText.isEmpty() && unitText.isEmpty()) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        // x 轴左包 右包增 + 两价格宽度和
        float paddingHorizontal = getPaddingLeft() + getPaddingRight();
        float numberWidth = numberPaint.measureText(numberText);
        float unitWidth = unitPaint.measureText(unitText);
        float totalWidth = numberWidth + unitWidth + paddingHorizontal;

        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        // Height comes only from the number paint's full top-to-bottom extent; a unit font larger
        // than the number is not counted.
        float textHeight = -fm.top + fm.bottom;
        float paddingVertical = getPaddingTop() + getPaddingBottom();
        float totalHeight = textHeight + paddingVertical;
        // resolveSize uses the spec size under EXACTLY, keeps the wanted size under AT_MOST unless
        // it exceeds the limit, and uses the wanted size when unspecified. For example, a wanted
        // 101 px under AT_MOST 80 gives 80.
        int width = resolveSize((int) Math.ceil(totalWidth), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(totalHeight), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    // ==================== 属性设置方法 ====================
    public void setNumberTextStyle(int style) {
        // Unknown styles are ignored and leave the paint unchanged. A relayout follows because
        // switching to or from bold changes text width.
        if (style == STYLE_NORMAL || style == STYLE_BOLD) {
            this.numberStyle = style;
            numberPaint.setTypeface(getTypeface(style));
            requestLayout();
            invalidate();
        }
    }

    public void setUnitTextStyle(int style) {
        if (style == STYLE_NORMAL || style == STYLE_BOLD) {
            this.unitStyle = style;
            unitPaint.setTypeface(getTypeface(style));
            requestLayout();
            invalidate();
        }
    }

    /**
     * Overrides View's text-alignment setter without calling super, so View's own textAlignment
     * state stays as it was and only this view's vertical placement changes. No relayout is
     * requested because the measured size does not depend on alignment.
     */
    @Override
    public void setTextAlignment(int alignment) {
        if (alignment == ALIGN_START || alignment == ALIGN_END) {
            this.alignment = alignment;
            invalidate();
        }
    }
}
