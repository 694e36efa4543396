/*
 * Adds a top gap above the item at adapter position 0 only. The gap is given in dp and converted
 * to pixels once in the constructor; every other item's offsets are left untouched.
 */
package cn.lanmevio.common.utils;

import unnamed.DensityUtil;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public TopItemDecoration(float top) {
        this.space = DensityUtil.dp2px(top);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
