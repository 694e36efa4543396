/*
 * Decides whether a view passes start and end checks. When a delegate filter is set, both checks
 * go to it. Otherwise ViewUtils tests the view against the anchor point, and the enabled flag is
 * passed only to the end check.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class PointFViewFilter implements ViewFilter {
    public ViewFilter delegate;
    public PointF anchor;
    public boolean enabled = true;

    @Override
    public boolean passesStart(View view) {
        if (delegate != null) {
            return delegate.passesStart(view);
        }
        return ViewUtils.passesStart(view, anchor);
    }

    @Override
    public boolean passesEnd(View view) {
        if (delegate != null) {
            return delegate.passesEnd(view);
        }
        return ViewUtils.passesEnd(view, anchor, enabled);
    }
}
