/*
 * Adds horizontal gaps to RecyclerView items. The first item gets sides on its left, the last gets
 * space on its left and sides on its right, and the others get space on their left. Both values
 * are given in dp and converted to px once in the constructor.
 */
package cn.lanmevio.common.utils;

import unnamed.DensityUtil;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int sides, space;

    public HorizontalItemDecoration(float sides, float space) {
        this.sides = DensityUtil.dp2px(sides);
        this.space = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // With a single item, position 0 takes this first branch, so that item gets only the left
        // margin and no right margin.
        if (childLayoutPosition == 0) {
            outRect.left = sides;
        } else if (childLayoutPosition == itemCount - 1) {
            outRect.left = space;
            outRect.right = sides;
        } else {
            outRect.left = space;
        }
    }
}
