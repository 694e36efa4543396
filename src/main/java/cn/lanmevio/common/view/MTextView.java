package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 长文本：a text view that the code fills through setMText (device ids, codes).
 */
public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(CharSequence text) {
        setText(text);
    }
}
