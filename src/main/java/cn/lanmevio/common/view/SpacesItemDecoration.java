/*
 * Gives every RecyclerView item the same gap, the constructor's space value, on all four sides, so
 * two neighbouring items in a vertical list end up twice that value apart.
 */
package cn.lanmevio.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Pixel amount, applied unchanged to the left, right, top and bottom of each item.
	 */
	private int space;
	
	public SpacesItemDecoration(int space) {
		this.space = space;
	}
	
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		outRect.left = space;
		outRect.right = space;
		outRect.bottom = space;
		outRect.top = space;
		
		if (parent.getChildAdapterPosition(view) == 0) {
			outRect.top = space;
		}
	}
}
