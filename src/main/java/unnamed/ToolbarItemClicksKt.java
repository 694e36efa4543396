package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

public final class ToolbarItemClicksKt {
    @be3
    @lx
    @ur4(21)
    public static final xj3<MenuItem> itemClicks(@be3 Toolbar $this$itemClicks) {
        be2.q($this$itemClicks, "$this$itemClicks");
        return new gw5($this$itemClicks);
    }
}
