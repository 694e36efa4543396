package cn.lanmevio.library_widget.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out at phone width and taps a row as a finger would (the row, or its first child that listens). */
public final class ListTaps {
    private ListTaps() {
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    public static void tap(RecyclerView list, int position) {
        View item = row(list, position).itemView;
        (item.hasOnClickListeners() ? item : ((ViewGroup) item).getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
