/*
 * A TextView that renders an HTML string as styled, tappable text, with images resolved by an
 * HtmlImageGetter bound to this view; readStream is a separate helper for loading such HTML from
 * an InputStream.
 */
package cn.lanmevio.module_fast.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.InputStream;
import java.util.Scanner;

import org.xml.sax.XMLReader;

import unnamed.HtmlImageGetter;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static String readStream(InputStream is) {
        // The \A delimiter matches only at the start of input, so the whole stream becomes one
        // token, and an empty stream yields "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    public void setHtmlFromString(String html) {
        Spanned spanned = Html.fromHtml(html, new HtmlImageGetter(this, getContext()), new Html.TagHandler() {
            // Html passes here only the tags it does not handle itself; ignoring them keeps just
            // their inner text.
            @Override
            public void handleTag(boolean opening, String tag,
                                  Editable output, XMLReader xmlReader) {
            }
        });

        setText(spanned);
        // Without LinkMovementMethod, link spans would show but would not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

}
