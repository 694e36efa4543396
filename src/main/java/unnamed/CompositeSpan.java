/*
 * Lets several ReplacementSpans act as one span over the same text range, handing each call to
 * every child in list order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class CompositeSpan extends LayoutAwareSpan {

    /**
     * 子范围
     */
    public final List<ReplacementSpan> spans;

    /**
     * 宽度
     */
    public float measuredWidth;

    public CompositeSpan(ViewLayoutInfo parent, ReplacementSpan... spans) {
        super(parent);

        // Arrays.asList gives a fixed-size list backed by the varargs array; with no spans,
        // nothing is drawn and the width is 0.
        this.spans = Arrays.asList(spans);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        for (ReplacementSpan span : spans) {
            // Every child draws at the same x, so later spans paint over earlier ones.
            span.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measuredWidth = 0;
        for (ReplacementSpan span : spans) {
            // Each child gets the same fm, so a later child's changes to the font metrics replace
            // or build on an earlier child's changes.
            int width = span.getSize(paint, text, start, end, fm);
            // Width is the widest child, e.g. widths 40 and 55 give 55. measuredWidth is
            // reset at the start of each call.
            measuredWidth = Math.max(measuredWidth, width);
        }

        return (int) measuredWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Children run after the parent, so their paint changes take effect last.
        super.updateDrawState(tp);

        for (ReplacementSpan span : spans) {
            span.updateDrawState(tp);
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        super.updateMeasureState(tp);

        for (ReplacementSpan span : spans) {
            span.updateMeasureState(tp);
        }
    }
}
