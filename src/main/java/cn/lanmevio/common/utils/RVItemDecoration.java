/*
 * Sets the top gap of each RecyclerView item, with both dp values converted to pixels once in the
 * constructor. Only adapter position 0 gets mTopSpace; every other item gets mEachSpace, and the
 * other sides are not set.
 */
package cn.lanmevio.common.utils;

import unnamed.DensityUtil;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RVItemDecoration extends RecyclerView.ItemDecoration {

    private int mTopSpace;
    private int mEachSpace;

    /**
     * @param mTopSpace  第一行的top距离
     * @param mEachSpace 各个Item之间的间距
     */
    public RVItemDecoration(float mTopSpace, float mEachSpace) {
        this.mTopSpace = DensityUtil.dp2px(mTopSpace);
        this.mEachSpace = DensityUtil.dp2px(mEachSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1), returned for a view whose adapter position is unknown, is not 0, so
        // such a view gets mEachSpace.
        if (pos == 0) {
            outRect.top = mTopSpace;
        } else {
            outRect.top = mEachSpace;
        }
    }
}
