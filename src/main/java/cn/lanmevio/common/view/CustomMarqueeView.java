/*
 * Scrolls one line of text horizontally by redrawing itself every animation frame while running.
 * Each onDraw paints the text at offsetX, then moves offsetX by speed times the real time since
 * the previous frame, and schedules the next frame. Attaching to a window starts the loop and
 * detaching stops it. Text changes and size changes re-measure the text, because the wrap-around
 * test depends on its width.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;

public class CustomMarqueeView extends View {
    public TextPaint textPaint;
    public String text = "这是一个完全自定义的跑马灯控件";
    /**
     * Pixels per second, since it is multiplied by elapsed seconds in onDraw.
     */
    public float speed = 100f;
    /**
     * Starts at 0, so the first pass begins with the text at the left edge instead of entering
     * from off-screen.
     */
    public float offsetX;
    /**
     * Wall-clock time of the previous frame, reset by start() so that a pause is not counted as
     * movement.
     */
    public long lastFrameTime;
    public boolean running = true;
    public boolean directionLeft = true;
    public float textWidth;
    public float textHeight;

    public CustomMarqueeView(Context context) {
        super(context);
        initPaint();
    }

    public CustomMarqueeView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        initPaint();
    }

    public CustomMarqueeView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50); // 默认字体大小
        measureText();
    }

    public final void measureText() {
        // A null text counts as zero width, which keeps the wrap test in onDraw from failing;
        // onDraw itself draws nothing for null.
        textWidth = text == null ? 0f : textPaint.measureText(text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = fm.bottom - fm.top;
    }

    public void stop() {
        running = false;
    }

    public void start() {
        running = true;
        lastFrameTime = System.currentTimeMillis();
        invalidate(); // 触发重绘
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lastFrameTime = System.currentTimeMillis();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || text.isEmpty()) return;

        // 绘制文本
        float y = getHeight() / 2f + textHeight / 4f;
        canvas.drawText(text,offsetX,y,textPaint);

        // 更新偏移量
        if (running) {
            long currentTime = System.currentTimeMillis();
            // Elapsed seconds since the last frame: 16 ms at speed 100 moves the text 1.6 pixels.
            float deltaTime = (currentTime - lastFrameTime) / 1000f;
            lastFrameTime = currentTime;

            if (directionLeft) {
                offsetX -= speed * deltaTime;
                // Once the right end of the text passes the left edge, it restarts just beyond the
                // right edge.
                if (offsetX + textWidth < 0) {
                    offsetX = getWidth();
                }
            } else {
                offsetX += speed * deltaTime;
                // Moving right, the text restarts fully hidden to the left once its start passes
                // the right edge.
                if (offsetX > getWidth()) {
                    offsetX = -textWidth;
                }
            }
            // 持续重绘
            postInvalidateOnAnimation();
        }
    }

    // 对外方法
    public void setText(String text) {
        this.text = text;
        measureText();
        invalidate();
    }

    /**
     * Takes effect on the next frame and needs no redraw of its own.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        measureText();
        invalidate();
    }

    public void setDirectionLeft(boolean directionLeft) {
        this.directionLeft = directionLeft;
    }
}
