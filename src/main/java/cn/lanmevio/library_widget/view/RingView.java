/*
 * Draws a pie chart of percentage slices, optionally with a filled centre disc and a bent leader
 * line plus text label per slice. setData stores parallel lists of colour resource ids,
 * percentages and labels and requests a redraw. onMeasure fixes a square area from the width and
 * derives the pie, leader and label rectangles and the disc radius; onDraw then sweeps slices
 * clockwise from twelve o'clock, with drawLabel and addLabelPoint placing labels on arcs of those
 * rectangles. Measuring must come before drawing, since the rectangles and the density used by
 * dpToPx are only set there.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import androidx.annotation.Nullable;

import cn.lanmevio.hhfp.R;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {

    //绘制参数
    public Paint paint;
    public Context context;
    public int viewHeight = 200;
    public int viewWidth = 200;
    public float strokeWidth = 0;
    public float textSize = 20;
    public float centerX = 0;//圆心x坐标
    public float centerY = 0;//圆心y坐标
    public float padding = 90;
    public float borderWidth = 2;
    public float radius = 100;
    public float innerRadius = 64;//内圆半径
    public float arcRadius = 80;//环半径
    public float labelOffset = 20;//标签从圆环到文字的偏移
    /**
     * Filled afresh on each draw, one point per slice in slice order, so drawLabel can look up a
     * slice's points by its index.
     */
    public List<Point> labelStartPoints = new ArrayList<>();
    public List<Point> labelEndPoints = new ArrayList<>();
    public float arcOffset = 0;//环从内圆到外圆偏移
    public float labelSpace = 20;//标签折线的起点与外环的偏移


    //绘制矩形参数
    public RectF outerRect, innerRect, labelRect;

    //环的数据
    public List<Integer> colors;
    /**
     * Percentages per slice, read by the same index as colors; values adding to 100 make a full
     * circle. The size of colors sets the slice count, so this list needs at least as many
     * entries.
     */
    public List<Integer> values;
    public boolean drawCenter;
    public boolean showLabels;
    public List<String> labels;

    //绘制角度
    public float startAngle = -90;
    /**
     * Sweep of the slice being drawn; drawLabel reads it through this field rather than a
     * parameter, so onDraw sets it before each call.
     */
    public float sweepAngle = 0;

    //资源文件
    public Resources resources;
    public int screenWidth;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 绘制标签
     * @param canvas
     * @param index
     */
    public final void drawLabel(Canvas canvas, int index) {

        paint.setStyle(Paint.Style.STROKE);//描边
        paint.setStrokeWidth(dpToPx(1));
        // Anchor angle of the leader: one third into the first slice, half way into every later
        // one. A 90-degree slice gives 30 degrees at index 0 and 45 at any other index.
        float newSweep = sweepAngle / (index == 0 ? 3.f : 2.f);

        // The same angle on the smaller innerRect and the larger labelRect gives the leader's
        // start inside the wedge and its bend point outside the pie, on one radial line.
        addLabelPoint(innerRect, startAngle, newSweep, labelStartPoints);
        addLabelPoint(labelRect, startAngle, newSweep, labelEndPoints);

        int color_share = resources.getColor(R.color.widget_color_share);
        Point startPoint = labelStartPoints.get(index);
        Point endPoint = labelEndPoints.get(index);
        paint.setColor(color_share);

        // Eight floats make two segments for drawLines: start to bend, then a short horizontal
        // tail from the bend.
        float[] points = new float[8];
        points[0] = startPoint.x;
        points[1] = startPoint.y;
        points[2] = endPoint.x;
        points[3] = endPoint.y;
        points[4] = endPoint.x;
        points[5] = endPoint.y;

        // Slices whose start point lies on the right half get a tail and left-aligned text to the
        // right; others go left with right-aligned text, so text runs away from the pie.
        if (startPoint.x >= viewWidth / 2) {
            paint.setTextAlign(Paint.Align.LEFT);
            points[6] = endPoint.x+labelOffset;
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            points[6] = endPoint.x-labelOffset;
        }
        points[7] = endPoint.y;
        paint.setColor(resources.getColor(colors.get(index)));
        canvas.drawLines(points, paint);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);//填充
        // Text sits at the tail's end on its baseline as label, value and a percent sign; label
        // "A" with value 25 reads A25%.
        canvas.drawText(labels.get(index)+String.valueOf(values.get(index))+"%", points[6], points[7], paint);
    }

    /**
     * 标签位置
     * @param viewRectF
     * @param stAngle
     * @param sweep
     */
    public final void addLabelPoint(RectF viewRectF, float stAngle, float sweep,
                               List<Point> source) {
        Path path = new Path();
        path.addArc(viewRectF, stAngle, sweep);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] coords = {0.f, 0.f};
        // Measuring at the full path length yields the arc's end point, the point at stAngle plus
        // sweep on the rectangle's oval.
        pathMeasure.getPosTan(pathMeasure.getLength() / 1, coords, null);//获取终点坐标
        Log.e("coords:", "x轴:" + coords[0] + " -- y轴:" + coords[1]);
        source.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
    }

    /**
     * Adds 0.5 then truncates to round; at density 2.75, 1 dp gives 3.25 and so 3 px. Reads
     * displayMetrics, which onMeasure assigns.
     */
    public int dpToPx(float dp) {
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * A filled disc of innerRadius drawn over the wedges' meeting point turns the pie into a ring;
     * onDraw leaves the paint in FILL style for it.
     */
    public final void drawCenterCircle(Canvas canvas) {
        paint.setColor(resources.getColor(R.color.widget_color_share));
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
    }

    /**
     * Scales a percentage by 3.6, so 50 becomes 180 degrees.
     */
    public final float percentToAngle(float percent) {
        return percent * 3.6f;
    }

    /**
     * 传入颜色、百分比、是否绘制文字、文字等参数data
     * @param bgColorId
     * @param values
     * @param showLabels
     */
    public void setData(List<Integer> bgColorId, List<Integer> values,
                        List<String> labels, boolean drawCenter,
                        boolean showLabels) {
        // The lists are kept by reference, so changing them later changes the next draw.
        this.colors = bgColorId;
        this.values = values;
        this.labels = labels;
        this.drawCenter = drawCenter;
        this.showLabels = showLabels;
        invalidate();
    }

    public final void initAttributes(AttributeSet attrs) {
        //获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingView);
        // getDimension returns pixels, so the field defaults act as pixel values when an attribute
        // is absent.
        textSize = typedArray.getDimension(R.styleable.RingView_ring_text_size, textSize);
        padding = typedArray.getDimension(R.styleable.RingView_ring_padding, padding);
        labelSpace = typedArray.getDimension(R.styleable.RingView_ring_label_space, labelSpace);
        borderWidth = typedArray.getDimension(R.styleable.RingView_ring_border_width, borderWidth);
        typedArray.recycle();
        resources = context.getResources();

        //初始化Paint等绘制要素
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new DisplayMetrics();
        screenWidth = context
                .getResources().getDisplayMetrics().widthPixels;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);//抗锯齿
    }

    public int pxToDp(float px) {
        return (int) (px / displayMetrics.density + 0.5f);
    }

    public DisplayMetrics displayMetrics;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each pass restarts at -90 degrees, twelve o'clock, because the previous pass left
        // startAngle advanced past its last slice.
        startAngle = -90;
        // drawLabel appends one point per slice, so clearing here keeps index i pointing at slice
        // i of this pass.
        labelStartPoints.clear();
        labelEndPoints.clear();
        if (colors != null) {
            for (int index = 0; index < colors.size(); index++) {
                paint.setColor(resources.getColor(colors.get(index)));

                paint.setStyle(Paint.Style.FILL);//填充

                if (values != null) {
                    // Percent to degrees via percentToAngle: with values 25 and 75 the slices span
                    // -90 to 0 and 0 to 270. With values null the sweep keeps whatever it last
                    // held.
                    sweepAngle = percentToAngle(values.get(index));
                }
                canvas.drawArc(outerRect, startAngle, sweepAngle, true, paint);
                if (showLabels) {
                    drawLabel(canvas, index);
                }
                startAngle += sweepAngle;
            }
        }
        paint.setStyle(Paint.Style.FILL);//填充
        if (drawCenter) {
            drawCenterCircle(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only an AT_MOST dimension is replaced by the stored size; EXACTLY and UNSPECIFIED keep
        // what super.onMeasure produced. After the first pass the stored size is the previous
        // measured one.
        if (width_mode == View.MeasureSpec.AT_MOST
                && height_mode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else if (width_mode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth, height);
        } else if (height_mode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, viewHeight);
        }

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(displayMetrics);
        // Both centre coordinates come from the width, after the clamp to screen width.
        if (viewWidth > screenWidth) {
            viewWidth = screenWidth;
        }
        // Integer division: a width of 201 gives a centre of 100. viewHeight is forced to the
        // width too, so all geometry below is square whatever the measured height.
        centerX = viewWidth/2;
        centerY = viewWidth/2;
        viewHeight = viewWidth;

        // At width 400, padding 90 and labelSpace 20: radius 110, arcRadius 88, innerRadius 55,
        // arcOffset 130; outerRect spans 90 to 310, innerRect 112 to 288 and labelRect 70 to 330,
        // all centred on 200.
        radius = viewWidth/2 - padding;
        arcRadius = radius*0.8f;//外圆的80%
        innerRadius = ((viewWidth/2 - padding)*0.5f);//内圆半径是空余区域的50%
        arcOffset = viewWidth/2 - padding  + labelSpace;//环的半径加上标签折线的偏移
        outerRect = new RectF(padding, padding, viewWidth-padding, viewWidth-padding);
        innerRect = new RectF(radius - arcRadius + padding, radius - arcRadius + padding,
                viewWidth - padding - (radius - arcRadius),
                viewWidth - padding - (radius - arcRadius));
        labelRect = new RectF(viewWidth/2-arcOffset, viewWidth/2-arcOffset, viewWidth/2+arcOffset,
                viewWidth/2+arcOffset);
    }
}
