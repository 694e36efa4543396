/*
 * Gives every RecyclerView item the same spacing, in pixels, on all four sides through
 * getItemOffsets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //outRect是需要用来存放间距的，left,top,right,bottom分别是该view上下左右的padding
        outRect.left = spacing;
        // Offsets from neighbouring items add up: with spacing 8, two adjacent items end up 16
        // apart, while the outer edges of the list get 8.
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
        //判断是否为第一个项，是则设定top的padding值
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = spacing;
        }
    }
}
