/*
 * Builds styled text where the first occurrence of a keyword inside a string gets a search span
 * and a foreground color, with the rest of the string left plain.
 */
package cn.lanmevio.common.utils.word;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;

public class BoldSearchUtils {

    /**
     * 关键字变色和加粗
     * @param context
     * @param str
     * @param fullStr
     * @return
     */
    public static SpannableStringBuilder changeSearchContentStyle(Context context, int color,  String str, String fullStr) {
        // Returns null, not an empty builder, when either string is empty or null.
        if(TextUtils.isEmpty(str)|| TextUtils.isEmpty(fullStr)){
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Here str is the whole text and fullStr the keyword, and only the first match is styled.
        // Example: str "abcXYdef", fullStr "XY" gives index 3, a styled prefix "abcXY" with spans
        // on 3..5, and "def" appended plain.
        if (str.contains(fullStr)) {
            int keywordIndex = str.indexOf(fullStr);
            spannableStringBuilder.append(getBoldColorSpannable(context, color, str.substring(0, keywordIndex + fullStr.length()), fullStr));
            str = str.substring(keywordIndex + fullStr.length());
        }
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }

    private static SpannableStringBuilder getBoldColorSpannable(Context context, int color, String str, String keyword) {
        // The prefix passed in ends with the keyword's first occurrence, so this index equals the
        // caller's keywordIndex.
        int startIndex = str.indexOf(keyword);
        // color is a color resource id resolved with ContextCompat.getColor;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        //粗体
        spannableStringBuilder.setSpan(new SearchStyleSpan(Typeface.NORMAL), startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //变色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), startIndex, startIndex + keyword.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

}
