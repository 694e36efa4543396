/*
 * Draws a TextView's text itself, stretching every line except the last and lines ending in a
 * newline to the full inner width by adding equal extra space after each character. onDraw does
 * not call the superclass, so this drawing replaces the usual text drawing. It walks the lines of
 * the view's Layout, moving the baseline down by a fixed line step computed from the font metrics
 * and the line spacing settings. Lines starting with two ASCII spaces or two full-width spaces
 * have that indent drawn first, at its natural width.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    
    //缩进
    public static final String INDENT="  ";
    
    //控件显示的宽度
    public int viewWidth;
    
    /**
     * Y position of the current line; reset to the text size at the start of each onDraw.
     */
    public int baseline=0;
    
    
    public JustifyTextView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }
    
    /**
     * A line ending in a newline closes a paragraph and is drawn unstretched, as is empty text.
     */
    public final boolean isJustifiable(String text){
        return text != null &&
                text.length() != 0 && text.charAt(text.length() - 1) != '\n';
    }
    
    public final boolean hasIndent(int startLine,String text){
        // Requires more than three characters so that at least two remain after the caller cuts
        // INDENT off.
        return text.length()>3 && text.charAt(0)==' ' && text.charAt(1)==' ';
    }
    
    public final void drawJustifiedLine(Canvas canvas,int startLine,String text,float layoutWidth){
        float startX = getPaddingLeft();
        
        if (hasIndent(startLine, text)) {
            canvas.drawText(INDENT, startX, baseline, getPaint());
            startX += Layout.getDesiredWidth(INDENT, getPaint());
            text = text.substring(INDENT.length());
        }
        
        // Number of gaps between characters, which shares out the leftover width: 11 characters
        // give 10 gaps.
        int lineCharCount=text.length() - 1;
        int start=0;
        float drawWidth;
        
        //处理段落首部的缩进（两个全角空格）
        if(text.length()>2 && text.charAt(0)=='\u3000' &&
                text.charAt(1)=='\u3000'){
            String indent = text.substring(0,2);
            drawWidth = Layout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent,startX,baseline,getPaint());
            startX+=drawWidth;
            start=2;
        }
        // With a viewWidth of 300 and a line that needs 280, the 20 spare pixels over 10 gaps add
        // 2 pixels after each character.
        float blank = (viewWidth - layoutWidth) / lineCharCount;
        
        // Each character is measured and drawn alone, so the spacing the font would use between
        // character pairs is not applied.
        for (int i = start; i < text.length(); i++) {
            String c =String.valueOf(text.charAt(i));
            drawWidth = Layout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, startX, baseline, getPaint());
            startX += drawWidth + blank;
        }

    }
    
    @Override
    public void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        //获取当前文本框字体颜色
        paint.setColor(getCurrentTextColor());
        //设置字体
        paint.drawableState = getDrawableState();
        //文本框宽度
        viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        baseline=0;
        baseline+=getTextSize();
    
        //当前行
        int currentLine=0;
        
        Layout layout = getLayout();
        // Before the first layout there are no lines to draw, so nothing is drawn.
        if(layout==null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        //每行行间距
        int lineSpacing = (int) ((int) Math.ceil(fm.descent - fm.ascent) * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        
        while (currentLine < layout.getLineCount()) {
            //当前行的起始位置
            int startLine=layout.getLineStart(currentLine);
            
            //当前行的终止位置
            int endLine = layout.getLineEnd(currentLine);
            // The natural width of just this line's characters, the difference from viewWidth that
            // the justified drawing spreads out.
            float layoutWidth = Layout.getDesiredWidth(text, startLine, endLine, getPaint());
            String lineText = text.substring(startLine, endLine);
            
            // The last line stays left-aligned, the usual rule for justified text.
            if(currentLine<layout.getLineCount()-1){
                if(isJustifiable(lineText)) {
                    drawJustifiedLine(canvas,startLine,lineText,layoutWidth);
                }
                else{
                    canvas.drawText(lineText, getPaddingLeft(), baseline, paint);
                }
            }
            else{
                canvas.drawText(lineText, getPaddingLeft(), baseline, paint);
            }
            baseline+= lineSpacing;
            
            currentLine++;
        }
    }
    
    @Override
    public void onLayout(boolean changed,int left,int top,int right,int bottom) {
        // Only delegates; the line breaks used by onDraw come from the superclass layout.
        super.onLayout(changed,left,top,right,bottom);
    }
}
