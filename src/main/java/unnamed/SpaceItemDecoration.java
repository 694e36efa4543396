package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gap between list items, in dp, and an end gap after the last item (paddingBottom). A linear list
 * puts the gap after each item along its orientation; a grid or waterfall splits the gap between
 * neighbouring columns and puts it above each item but those of the first row (a waterfall's
 * last items may stack in one column, so only the first row is known).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public int paddingBottom;

    public SpaceItemDecoration(float space) {
        this(space, 0f);
    }

    public SpaceItemDecoration(float space, float paddingBottom) {
        this.space = DensityUtil.dp2px(space);
        this.paddingBottom = DensityUtil.dp2px(paddingBottom);
    }

    public SpaceItemDecoration(Context context, int space) {
        this.space = DensityUtil.dpToPx(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (spanCount > 1) {
            outRect.left = space * spanIndex / spanCount;
            outRect.right = space - space * (spanIndex + 1) / spanCount;
            outRect.top = position < spanCount ? 0 : space;
            boolean lastRow = position >= count - spanCount;
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
                lastRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(count - 1, spanCount);
            }
            outRect.bottom = lastRow ? paddingBottom : 0;
            return;
        }
        boolean last = position == count - 1;
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.right = last ? paddingBottom : space;
        } else {
            outRect.bottom = last ? paddingBottom : space;
        }
    }
}
