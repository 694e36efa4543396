/*
 * Two static text checks used by the house details, plus a keyword highlighter that simply
 * delegates to MyTextUtils.highlight.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.List;

import cn.lanmevio.common.utils.MyTextUtils;

/**
 * 房源详情的文本判断和关键字高亮
 */
public class StringUtil extends StringUtils {

    /**
     * 大于0的数字，如 "2"、"1.5"；"0"、"-1"、"", "暂无" 都不是
     */
    public static boolean isPositiveNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // Surrounding spaces are trimmed, so " 1.5 " gives true; text that does not parse
            // throws, and the method returns false.
            return Double.parseDouble(text.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 有非空白的文字
     */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static SpannableStringBuilder highlightKeywords(String text, List<String> keywords) {
        return MyTextUtils.highlight(text, keywords);
    }
}
