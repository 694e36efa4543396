/*
 * Draws and measures the covered text with fake bold forced on the paint before applying the style
 * given to the constructor, so the bolding holds whatever that style is.
 */
package cn.lanmevio.common.utils.word;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.StyleSpan;

@SuppressLint("ParcelCreator")
public class SearchStyleSpan extends StyleSpan {
    
    public SearchStyleSpan(int style) {
        super(style);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
        super.updateDrawState(ds);
    }
    
    @Override
    public void updateMeasureState(TextPaint p) {
        p.setFakeBoldText(true);
        super.updateMeasureState(p);
    }

}
