package cn.lanmevio.library_widget.view.expandlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the house details that the pages keep a reference to; it shows its
 * children as laid out.
 */
public class ExpandLayout extends LinearLayout {

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
