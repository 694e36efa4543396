package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row that BaseListAdapter wrapped: rootView is its slide-out menu ("删除").
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.slide_menu_delete);
    }
}
