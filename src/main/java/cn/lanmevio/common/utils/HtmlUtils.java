package cn.lanmevio.common.utils;

import android.text.TextUtils;

/**
 * 去掉HTML标签，用作分享描述等纯文本
 */
public class HtmlUtils {

    /**
     * Drops every tag and the common entities, folds runs of whitespace into one space and trims,
     * so "<p>两室&nbsp;一厅</p>" becomes "两室 一厅". null stays null.
     */
    public static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return text.replaceAll("\\s+", " ").trim();
    }
}
