/*
 * Serves images to Html.fromHtml. Each source gets an empty UrlDrawable at once while Glide loads
 * the bitmap. When the bitmap arrives, the placeholder takes a scaled BitmapDrawable and new
 * bounds, and the TextView's text is set again so the layout picks up the real size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * HTML 文字里的图片：先给一个空的占位，图片取到后按文字框宽度等比放进占位，再刷新文字
 */
public class HtmlImageGetter implements Html.ImageGetter {

    public TextView textView;
    public Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable holder = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<android.graphics.Bitmap>() {
            @Override
            public void onResourceReady(android.graphics.Bitmap bitmap, Transition<? super android.graphics.Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // The image is scaled to the TextView's width with its aspect ratio kept. If the
                // view has not been laid out yet (width 0), the bitmap's own width is used.
                // Example: a 400x300 bitmap in a 1080-wide view becomes 1080x810.
                int width = textView.getWidth() > 0 ? textView.getWidth() : bitmap.getWidth();
                // Multiplying before dividing keeps integer truncation small. A zero-width bitmap
                // gives height 0 instead of a division by zero.
                int height = bitmap.getWidth() == 0 ? 0 : bitmap.getHeight() * width / bitmap.getWidth();
                drawable.setBounds(0, 0, width, height);
                // The placeholder's bounds must change too, since the text layout sizes the image
                // from the drawable the getter returned, not from the inner one.
                holder.setBounds(0, 0, width, height);
                holder.drawable = drawable;
                // Setting the same text again makes the TextView lay its spans out anew with the
                // new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }

    /** The placeholder that draws the picture once it has come. */
    public static class UrlDrawable extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the bitmap arrives, nothing is drawn and the placeholder stays blank.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
