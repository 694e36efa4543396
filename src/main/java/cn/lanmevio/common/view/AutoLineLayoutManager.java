/*
 * Lays RecyclerView items out in rows that wrap to the next line. Each layout pass places every
 * item from the top, tracks the tallest item in the current row, and starts a new row when an item
 * would pass the right padding. isAutoMeasureEnabled lets a wrap_content RecyclerView take the
 * height these rows use.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行的LayoutManager：items are laid out left to right and wrap to a new line when the next one does not
 * fit the width; the list grows to the height of its lines (tags, search history).
 */
public class AutoLineLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure the RecyclerView runs onLayoutChildren during measuring, so its height
        // follows the rows that were laid out.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first, so each pass lays out all items again from
        // position 0.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // With 300 px of width and items 120, 120 and 100 wide, the third starts at 240 and
            // 340 passes 300, so it moves to a new row one lineHeight lower. The x > left check
            // keeps an item wider than the row on a row of its own.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            // lineHeight is the tallest item in the row, margins included, so the next row begins
            // below that item.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
