/*
 * Image view that crops its drawable to the oval inscribed in the view bounds, which is a circle
 * when the view is square. onDraw draws the drawable into an offscreen layer, then draws an opaque
 * oval mask over it with DST_IN so only the drawable pixels under the oval remain, and restores
 * the layer onto the canvas.
 */
package cn.lanmevio.common.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImage extends AppCompatImageView {

    public static final Xfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public Paint paint;
    public Bitmap maskBitmap;

    public CircleImage(Context context) {
        super(context);
    }

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ARGB_8888 gives the mask an alpha channel: inside the oval alpha is full, outside it stays
     * zero, and that alpha is what DST_IN keys on.
     */
    public Bitmap createMaskBitmap() {
        Bitmap output = Bitmap.createBitmap(
                getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        final float width = getWidth();
        final float height = getHeight();
        final RectF rectf = new RectF(0f, 0f, width, height);
        canvas.drawOval(rectf, paint);
        return output;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //获取add image到该view的drawable对象
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Starting from the current save count lets the catch block restore to the right level
        // even if saveLayer throws.
        int saveCount = canvas.getSaveCount();
        try {
            if (paint == null) {
                //初始化画笔
                paint = new Paint();
                paint.setFilterBitmap(false);
                //使用图形混合模式
                paint.setXfermode(porterDuffXfermode);
            }
            //新建一个Layer
            saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            //设置drawable的区域，就是显示图片的位置和大小
            drawable.setBounds(0, 0, getWidth(), getHeight());
            // Drawn into the layer first so the mask blend has a destination; the drawable is
            // stretched to the full view size.
            drawable.draw(canvas);
            //回收旧的mask bitmap
            if (maskBitmap != null) {
                // A new mask is built on every draw, so a size change is picked up; the earlier
                // bitmap is recycled before it is replaced.
                maskBitmap.recycle();
                maskBitmap = null;
            }
            //初始化mask bitmap
            if (maskBitmap == null || maskBitmap.isRecycled()) {
                maskBitmap = createMaskBitmap();
            }

            //绘制在原drawable的位置
            canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
            //恢复到之前的图层
            canvas.restoreToCount(saveCount);
        } catch (Exception e) {
            // Any failure, such as a zero-sized view, is printed and the canvas is restored.
            e.printStackTrace();
            canvas.restoreToCount(saveCount);
        }
    }

}
