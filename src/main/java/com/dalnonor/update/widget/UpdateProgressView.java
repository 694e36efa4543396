package com.dalnonor.update.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.lanmevio.hhfp.R;

public class UpdateProgressView extends View {

    public int[] gradientColors = {Color.RED, 0xFFFF00FF};
    public int trackColor = 0xFF888888;
    public int textColor = 0xFF888888;
    public Paint trackPaint;
    public Paint textPaint;
    public int progressValue = 0;

    public UpdateProgressView(Context context) {
        this(context, null);
    }

    public UpdateProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UpdateProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The loop reads only the attributes that are actually set, so the field defaults stay in
        // place otherwise.
        TypedArray attr = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.UpdateProgressView, defStyleAttr, 0);
        int attrCount = attr.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attrId = attr.getIndex(i);
            if (attrId == R.styleable.UpdateProgressView_startColor) {
                gradientColors[0] = attr.getColor(attrId, Color.RED);
            } else if (attrId == R.styleable.UpdateProgressView_endColor) {
                gradientColors[1] = attr.getColor(attrId, 0xFFFF00FF);
            } else if (attrId == R.styleable.UpdateProgressView_trackColor) {
                trackColor = attr.getColor(attrId, 0xFF888888);
            } else if (attrId == R.styleable.UpdateProgressView_textColor) {
                textColor = attr.getColor(attrId, 0xFF888888);
            }
        }
        // Recycled once all values are read; attr must not be used after this.
        attr.recycle();
        trackPaint = new Paint();
        progressValue = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 缩放倍数
         */
        float scale = 1.5f * Math.min((getMeasuredWidth() / 300F), (getMeasuredHeight() / 30F));
        float textSize = scale * 9F;
        float paddingLR = scale * 5F;
        /**
         * 绘制长度
         */
        float dw = scale * 186F;

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(scale * 10F);
        trackPaint.setStyle(Paint.Style.STROKE);
        /**
         * 线条两端圆形
         */
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.TRANSPARENT);

        // The line is centred in the scaled 30-unit design height, not in the measured height.
        float verticalCenterY = scale * 30F / 2F;
        float progressRate = progressValue * 1F / 100F;
        // Values above 100 are also capped in setProgressValue; here the rate is limited to 1.
        progressRate = progressRate > 1 ? 1 : progressRate;

        int[] showColors = new int[gradientColors.length];
        // Each frame draws from its own copy of the public gradientColors array.
        System.arraycopy(gradientColors, 0, showColors, 0, gradientColors.length);

        /**
         * 先绘制未完成部分，再绘制渐变的已完成部分
         **/
        trackPaint.setShader(null);
        trackPaint.setColor(trackColor);
        float progressLength = progressRate * dw;
        float shaderEndX = paddingLR + progressLength;
        // The track runs from the progress end to the full end. It is drawn first, so the
        // gradient's round cap covers it at the joint.
        canvas.drawLine(shaderEndX, verticalCenterY, paddingLR + dw, verticalCenterY, trackPaint);
        LinearGradient linearGradient =
                new LinearGradient(0, 0, paddingLR * 2 + dw, 0, showColors, null, Shader.TileMode.CLAMP);
        trackPaint.setShader(linearGradient);
        canvas.drawLine(paddingLR, verticalCenterY, shaderEndX, verticalCenterY, trackPaint);

        /**
         * 绘制进度文字
         */
        textPaint = new Paint();
        textPaint.setStrokeWidth(scale);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text height on verticalCenterY: add half of bottom minus top, then subtract
        // bottom.
        float baseline = verticalCenterY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        // The offsets are raw pixels, not scaled. Below 5% the text sits on the track past the fill's
        // round end, in the fill's start colour. Above 90% it is pinned near the end of the track.
        if (progressRate < .05F) {
            textPaint.setColor(showColors[0]);
            canvas.drawText(progressValue + "%", shaderEndX + scale * 5F + 10, baseline, textPaint);
        } else if (progressRate > .9F) {
            canvas.drawText(progressValue + "%", dw - 50, baseline, textPaint);
        } else {
            canvas.drawText(progressValue + "%", progressLength - 30, baseline, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            // wrap_content gets only the horizontal padding; UNSPECIFIED leaves the width at 0.
            case MeasureSpec.AT_MOST:
                /**
                 * 如果width参数是wrap_content
                 */
                width = getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // The height is one tenth of the width; for example, a width of 300 gives 30.
                height = width / 10;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        Log.i("customView", "log: w=" + width + " h=" + height);
        setMeasuredDimension(width, height);
    }

    /**
     * This only stores the value; nothing here triggers a redraw.
     */
    public void setProgressValue(int progressValue) {
        if (progressValue > 100) {
            progressValue = 100;
        }
        this.progressValue = progressValue;
        Log.i("customView", "log: progressValue=" + progressValue);
    }
}
