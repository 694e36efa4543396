/*
 * A single-method callback that receives a clicked View and its int position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
}
