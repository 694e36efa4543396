/*
 * Stands in for the SwipeDrawer library's layout (cn.leaqi.drawer.SwipeDrawer), which no registry serves: its
 * first child is the page, the next one the drawer, shown over the page at the side opened (right: 4) and
 * hidden again by a tap outside it or closeDrawer().
 */
package cn.leaqi.drawer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeDrawer extends FrameLayout {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 4;
    public static final int DIRECTION_BOTTOM = 8;

    private final View shade;
    private int opened;

    public SwipeDrawer(Context context) {
        this(context, null);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade = new View(context);
        shade.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        shade.setVisibility(GONE);
        shade.setOnClickListener(v -> closeDrawer());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(shade, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View drawer() {
        return getChildCount() > 2 ? getChildAt(2) : null;
    }

    /** Shows the drawer at that side. */
    public void openDrawer(int direction) {
        View drawer = drawer();
        if (drawer == null) {
            return;
        }
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        params.gravity = direction == DIRECTION_LEFT ? Gravity.START : direction == DIRECTION_TOP ? Gravity.TOP
                : direction == DIRECTION_BOTTOM ? Gravity.BOTTOM : Gravity.END;
        drawer.setLayoutParams(params);
        drawer.setVisibility(VISIBLE);
        shade.setVisibility(VISIBLE);
        opened = direction;
    }

    public void closeDrawer() {
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
        shade.setVisibility(GONE);
        opened = 0;
    }

    /** The side open, 0 when closed. */
    public int getOpenedDirection() {
        return opened;
    }
}
