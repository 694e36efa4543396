/*
 * itemClicks, for API 21 and up, passes the Toolbar and its parameter name to be2.q, then returns
 * a gw5 built on it.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ToolbarItemClicksKt {
    @NonNull
    @lx
    @RequiresApi(21)
    public static final xj3<MenuItem> itemClicks(@NonNull Toolbar $this$itemClicks) {
        be2.q($this$itemClicks, "$this$itemClicks");
        return new gw5($this$itemClicks);
    }
}
