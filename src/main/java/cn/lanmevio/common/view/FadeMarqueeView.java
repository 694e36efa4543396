/*
 * Marquee that scrolls text like a plain frame-by-frame scroller, then fades it out at both
 * horizontal edges. After drawing the text, it draws two rectangles whose gradient paints use
 * DST_OUT, which lowers the alpha of what is already drawn in proportion to the gradient's alpha.
 * The gradients are built from the view width in onSizeChanged and rebuilt when the fade width
 * changes, so they only exist once the view has a size. A software layer gives the masks the
 * already drawn text to erase.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;

public class FadeMarqueeView extends View {
    public TextPaint textPaint;
    public Paint leftFadePaint;
    public Paint rightFadePaint;
    public String text = "";
    public float speed = 100f;
    public float offsetX;
    public long lastFrameTime;
    public boolean running = true;
    public boolean directionLeft = true;
    public float textWidth;
    public float textHeight;
    /**
     * Width in pixels of each faded edge; 0 or less turns the masks off.
     */
    public float fadeWidth = 100f; // 渐变区域宽度

    public FadeMarqueeView(Context context) {
        super(context);
        initView();
    }

    public FadeMarqueeView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public FadeMarqueeView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView();
    }

    public final void initView() {
        // 关键：使用软件层以支持像素混合
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        
        // 文本画笔
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50);
        measureText();

        // 渐变画笔
        leftFadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightFadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    

    public final void measureText() {
        // Null text measures as zero width, so the wrap checks in onDraw stay valid.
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
        invalidate();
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
    public void onSizeChanged(int w,int h,int oldw,int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);
        // Both gradients use absolute positions derived from the width, so a new size needs new
        // shaders.
        updateGradients();
    }

    public final void updateGradients() {
        // Before layout the width is 0 and nothing is built; onSizeChanged builds the gradients
        // later.
        if (getWidth() > 0) {
            // 左侧渐变（不透明到透明：边缘处擦除文字，向内逐渐显出）
            LinearGradient leftFadeShader = new LinearGradient(
                    0,0,fadeWidth,0,
                    new int[] {Color.WHITE,0x00FFFFFF}, // 起始色和结束色
                    new float[] {0f,1f},
                    Shader.TileMode.CLAMP
            );
            leftFadePaint.setShader(leftFadeShader);
            // With DST_OUT, opaque white at x=0 erases the text completely, and the fully
            // transparent end at fadeWidth leaves it untouched. For a fadeWidth of 100, text at
            // x=50 keeps about half its alpha.
            leftFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // 右侧渐变（透明到不透明：向外逐渐擦除，边缘处不可见）
            LinearGradient rightFadeShader = new LinearGradient(
                    getWidth() - fadeWidth,0,getWidth(),0,
                    new int[] {0x00FFFFFF,Color.WHITE},
                    new float[] {0f,1f},
                    Shader.TileMode.CLAMP
            );
            rightFadePaint.setShader(rightFadeShader);
            rightFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty text returns before the masks and the offset update, so no further frames are
        // requested until something invalidates the view.
        if (text == null || text.isEmpty()) return;

        // 文本居中Y坐标
        float y = getHeight() / 2f + textHeight / 4f;

        // 绘制文本
        canvas.drawText(text,offsetX,y,textPaint);

        // 绘制渐变遮罩（即使文本移出视图也始终可见）
        if (fadeWidth > 0) {
            // 左侧渐变
            canvas.drawRect(0,0,fadeWidth,getHeight(),leftFadePaint);
            // 右侧渐变
            canvas.drawRect(getWidth() - fadeWidth,0,getWidth(),getHeight(),rightFadePaint);
        }

        // 更新偏移量
        if (running) {
            long currentTime = System.currentTimeMillis();
            // Elapsed seconds, so the speed stays in pixels per second whatever the frame rate.
            float deltaTime = (currentTime - lastFrameTime) / 1000f;
            lastFrameTime = currentTime;

            if (directionLeft) {
                offsetX -= speed * deltaTime;
                // The text wraps to the right edge once it is fully past the left edge.
                if (offsetX + textWidth < 0) {
                    offsetX = getWidth();
                }
            } else {
                offsetX += speed * deltaTime;
                // Moving right, the text wraps to just left of the view once its start passes the
                // right edge.
                if (offsetX > getWidth()) {
                    offsetX = -textWidth;
                }
            }
            // The next frame is only scheduled while running; stop() ends the loop.
            postInvalidateOnAnimation();
        }
    }

    // 设置渐变区域宽度
    public void setFadeWidth(float width) {
        // The gradients are rebuilt right away, but no redraw is requested here; the new width
        // shows on the next frame.
        this.fadeWidth = width;
        updateGradients();
    }

    public void setText(String text) {
        this.text = text;
        measureText();
        invalidate();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        // Re-measured so the wrap positions use the new text width.
        measureText();
        invalidate();
    }

    public void setDirectionLeft(boolean directionLeft) {
        this.directionLeft = directionLeft;
    }
}
