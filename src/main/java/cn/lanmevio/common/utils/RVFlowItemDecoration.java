/*
 * Sets the top gap of each RecyclerView item and converts both dp values to pixels once, in the
 * constructor. Adapter positions 0 and 1 are treated as the first row and get mTopSpace, while
 * every other item gets mEachSpace. Left, right and bottom offsets are not set.
 */
package cn.lanmevio.common.utils;

import unnamed.DensityUtil;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RVFlowItemDecoration extends RecyclerView.ItemDecoration {
    private int mTopSpace;
    private int mEachSpace;

    /**
     * @param mTopSpace  第一行的top距离
     * @param mEachSpace 各个Item之间的间距
     */
    public RVFlowItemDecoration(float mTopSpace, float mEachSpace) {
        this.mTopSpace = DensityUtil.dp2px(mTopSpace);
        this.mEachSpace = DensityUtil.dp2px(mEachSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view whose adapter position is
        // unknown, such as one being removed, so that view gets mEachSpace.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0 || pos == 1) {
            outRect.top = mTopSpace;
        } else {
            outRect.top = mEachSpace;
        }
    }
}
