/*
 * Builds text whose keyword matches are coloured and bold, and paints a TextView's text with a
 * horizontal colour gradient. The highlight overloads all reach the four-argument method, using a
 * default dark grey and differing only in whether whole-word boundaries are required. Each keyword
 * is quoted, so regex symbols match literally, and is matched case-insensitively against the
 * original string, so span offsets line up with the input characters.
 */
package cn.lanmevio.common.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtils {
    private static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#333333");

    /**
     * 高亮文本
     *
     * @param text          原文本
     * @param keywords      需要高亮的关键字列表
     * @param color         高亮颜色
     * @param onlyWholeWord 是否仅匹配完整单词
     * @return SpannableStringBuilder 高亮后的文本对象
     */
    public static SpannableStringBuilder highlight(String text, List<String> keywords,
                                                   int color, boolean onlyWholeWord) {
        // Null or empty text, or a null or empty keyword list, returns an unstyled builder; null
        // text becomes an empty builder.
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            return new SpannableStringBuilder(text == null ? "" : text);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            // Null or empty keywords are skipped because an empty pattern would match a
            // zero-length range at every position.
            if (TextUtils.isEmpty(keyword)) continue;
            // 转义正则特殊字符，避免意外匹配
            String regex = Pattern.quote(keyword);
            // 完整单词匹配：纯数字关键字前后不能是字母或数字，其余关键字前后不能是字母
            if (onlyWholeWord) {
                // Example: with onlyWholeWord, "12" matches in "room 12" but not in "a12b"; "cat"
                // is found in "cat1" but not in "cats", because digits may sit next to a
                // non-numeric keyword.
                regex = keyword.matches("\\d+")
                        ? "(?<![a-zA-Z0-9])" + regex + "(?![a-zA-Z0-9])"
                        : "(?<![a-zA-Z])" + regex + "(?![a-zA-Z])";
            }
            try {
                // 构建时设置忽略大小写，代替手动转小写
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                // 直接在原文本上匹配，避免字符偏移
                Matcher matcher = pattern.matcher(text);
                // Matches from different keywords may overlap; each adds its own spans, so
                // overlapping ranges carry stacked colour and bold spans.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // A new span object is made for every match, because setting an existing span
                    // object again would move it rather than add a second one.
                    builder.setSpan(new ForegroundColorSpan(color), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                // 异常处理（如正则语法错误），避免崩溃
                e.printStackTrace();
            }
        }
        return builder;
    }


    /**
     * 重载：默认完整单词匹配
     */
    public static SpannableStringBuilder highlightWholeWords(
            String text, List<String> keywords) {
        return highlight(text, keywords, DEFAULT_HIGHLIGHT_COLOR, true);
    }


    // 设置渐变色
    public static void setGradientText(TextView textView, String startColor, String endColor) {
        textView.setText(textView.getText());
        Paint paint = textView.getPaint();
        // Measures the whole text as a single line; with CLAMP, any pixel drawn beyond this width
        // takes the end colour.
        float width = paint.measureText(textView.getText().toString());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // and nothing here catches it.
        Shader shader = new LinearGradient(
                0f, 0f, width, 0f,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.CLAMP);
        // The shader is set on the view's own Paint, so it stays in effect for later draws of this
        // TextView until it is replaced.
        paint.setShader(shader);
        textView.invalidate();
    }

    /**
     * 重载：允许部分匹配（不强制单词边界）
     */
    public static SpannableStringBuilder highlight(String originText,
                                                   List<String> keywords) {
        return highlight(originText, keywords, DEFAULT_HIGHLIGHT_COLOR, false);
    }

    public static SpannableStringBuilder highlight(String originText,
                                                   String keyword) {
        // Uses partial matching, so "ab" is highlighted inside "cabin"; a null keyword is skipped
        // by the main loop.
        return highlight(originText, Collections.singletonList(keyword));
    }


}
