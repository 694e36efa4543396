/*
 * Builds SpannableStringBuilder copies of a text in which keyword occurrences are coloured and
 * bolded. It offers three case-insensitive search strategies: a character trie scanned from every
 * start position, repeated indexOf per keyword, or one quoted regex per keyword. Each strategy can
 * keep only whole-word hits, where an adjacent English letter counts as part of a word, and for
 * all-digit keywords an adjacent digit does too. The trie path runs buildTrie, then
 * scanTextForMatches into a MatchRange list, then an optional whole-word filter, then applySpans.
 * Small validators for strings, areas and positive numbers sit alongside.
 */
package cn.lanmevio.common.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtilTools {

    private static final int DEFAULT_COLOR = Color.parseColor("#333333"); // 默认高亮颜色

    // ========= 0. 内部工具：判断纯数字 / 获取 indexOf（忽略大小写） =========

    private static boolean isPureNumber(String text) {
        // Null or empty returns false before the regex runs; "007" counts as a pure number, while
        // "1.5" and "-3" do not.
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /**
     * Lowercases both strings with Locale.ROOT so the match ignores case the same way on every
     * device locale. Returns -1 for a null argument or a start index past the end.
     */
    private static int indexOfIgnoreCase(String src, String dst, int fromIndex) {
        if (src == null || dst == null || fromIndex > src.length()) {
            return -1;
        }
        String lowerSrc = src.toLowerCase(Locale.ROOT);
        String lowerDst = dst.toLowerCase(Locale.ROOT);
        return lowerSrc.indexOf(lowerDst, fromIndex);
    }

    // ========= 1. 字典树（Trie）关键词高亮 =========

    /** Trie 节点（字母树） */
    public static class TrieNode {
        /**
         * Keyed by the lowercased character, so keywords that differ only in case share one path.
         */
        Map<Character, TrieNode> children = new HashMap<>();
        /**
         * Keywords in their given case that end exactly at this node; a non-empty list marks a
         * terminal node, and both "App" and "app" land on the same node.
         */
        List<String> originalWords = new ArrayList<>();
    }

    /** 匹配范围 */
    public static class MatchRange {
        /**
         * Inclusive start and exclusive end, as setSpan expects.
         */
        int start;
        int end;
        String keyword;

        public MatchRange(int start, int end, String keyword) {
            this.start = start;
            this.end = end;
            this.keyword = keyword;
        }
    }

    /** 构建 Trie */
    private static TrieNode buildTrie(List<String> keywords) {
        // Skips empty keywords and exact duplicates (the set is case-sensitive), then walks or
        // creates one node per lowercased character and records the keyword at its last node.
        TrieNode root = new TrieNode();
        Set<String> added = new HashSet<>();

        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword) || added.contains(keyword)) {
                continue;
            }
            added.add(keyword);

            char[] chars = keyword.toLowerCase(Locale.ROOT).toCharArray();
            TrieNode node = root;

            for (char c : chars) {
                if (!node.children.containsKey(c)) {
                    node.children.put(c, new TrieNode());
                }
                node = node.children.get(c);
            }
            node.originalWords.add(keyword);
        }
        return root;
    }

    /** 在 Trie 中扫描文本，收集所有匹配范围 */
    private static void scanTextForMatches(String text, TrieNode root,
                                           List<MatchRange> matches) {
        // For every start index, walks the trie along the lowercased text until a character has no
        // child; each terminal node passed adds one range per keyword stored there, so ranges may
        // nest or overlap: keywords "ab" and "abc" on "abcd" give 0–2 and 0–3.
        String lowerText = text.toLowerCase(Locale.ROOT);
        int textLength = text.length();

        for (int start = 0; start < textLength; start++) {
            TrieNode node = root;
            int pos = start;

            while (pos < textLength) {
                char c = lowerText.charAt(pos);
                if (!node.children.containsKey(c)) {
                    break;
                }
                node = node.children.get(c);
                pos++;

                if (!node.originalWords.isEmpty()) {
                    for (String original : node.originalWords) {
                        // The end comes from the stored keyword's own length, and the bound check
                        // keeps the range inside the text.
                        int matchEnd = start + original.length();
                        if (matchEnd <= textLength) {
                            matches.add(new MatchRange(start, matchEnd, original));
                        }
                    }
                }
            }
        }
    }

    /** 应用高亮 Span */
    private static SpannableStringBuilder applySpans(String text, List<MatchRange> matches) {
        // Each range gets its own colour span and bold span in DEFAULT_COLOR; overlapping ranges
        // simply stack spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for (MatchRange match : matches) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(DEFAULT_COLOR);
            builder.setSpan(colorSpan, match.start, match.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(boldSpan, match.start, match.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    // ========= 1-1. Trie 加强：整词匹配 =========

    private static boolean isEnglishLetter(char c) {
        // ASCII letters only; Chinese characters, digits and punctuation all act as word
        // boundaries.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Regex form of isWholeWordMatch's rule, used by highlightRegex: the lookarounds forbid an
     * adjacent ASCII letter, plus an adjacent digit when the keyword is all digits.
     */
    private static String buildWholeWordRegex(String quoted, boolean pureNumber) {
        if (pureNumber) {
            return "(?<![a-zA-Z0-9])" + quoted + "(?![a-zA-Z0-9])";
        } else {
            return "(?<![a-zA-Z])" + quoted + "(?![a-zA-Z])";
        }
    }

    /**
     * Checks the character just before start and the one at end, and a text edge always passes.
     * For keyword "12", "a12" fails and "x-12-y" passes; for keyword "ab", "1ab2" passes because
     * digits only block numeric keywords.
     */
    private static boolean isWholeWordMatch(String text, int start, int end, boolean pureNumber) {
        if (start > 0) {
            char prev = text.charAt(start - 1);
            if (isEnglishLetter(prev)) return false;
            if (pureNumber && Character.isDigit(prev)) return false;
        }
        if (end < text.length()) {
            char next = text.charAt(end);
            if (isEnglishLetter(next)) return false;
            if (pureNumber && Character.isDigit(next)) return false;
        }
        return true;
    }

    private static boolean isWholeWordMatch(String text, int start, int end, String keyword) {
        return isWholeWordMatch(text, start, end, isPureNumber(keyword));
    }

    // ========= 字典树高亮（对外 API） =========

    public static SpannableStringBuilder highlightWithTrie(String text,
                                                           List<String> keywords,
                                                           boolean wholeWordMatch) {
        // Null text yields an empty builder; empty text or no keywords returns the text unstyled.
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            return new SpannableStringBuilder(text == null ? "" : text);
        }

        TrieNode root = buildTrie(keywords);
        List<MatchRange> matches = new ArrayList<>();
        scanTextForMatches(text, root, matches);

        // Without the whole-word flag, the raw and possibly overlapping list is styled as is.
        List<MatchRange> filtered = matches;
        if (wholeWordMatch) {
            filtered = new ArrayList<>();
            for (MatchRange r : matches) {
                if (isWholeWordMatch(text, r.start, r.end, r.keyword)) {
                    filtered.add(r);
                }
            }
        }
        return applySpans(text, filtered);
    }

    public static SpannableStringBuilder highlightWithTrie(String text, List<String> keywords) {
        return highlightWithTrie(text, keywords, false);
    }

    public static SpannableStringBuilder highlightWithTrieWholeWord(String text, List<String> keywords) {
        return highlightWithTrie(text, keywords, true);
    }

    // ========= 2. 单字符匹配 =========

    public static SpannableStringBuilder highlightCharMatch(String text,
                                                            List<String> keywords,
                                                            int highlightColor,
                                                            boolean wholeWordMatch) {
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            return new SpannableStringBuilder(text == null ? "" : text);
        }

        // Each distinct non-empty keyword is searched once, in the order given.
        Set<String> uniqueKeywords = new LinkedHashSet<>();
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword)) {
                uniqueKeywords.add(keyword);
            }
        }

        SpannableStringBuilder span = new SpannableStringBuilder(text);

        for (String keyword : uniqueKeywords) {
            boolean pureNumber = isPureNumber(keyword);

            int start = 0;
            int keywordLen = keyword.length();

            while (true) {
                int indexOf = indexOfIgnoreCase(text, keyword, start);
                if (indexOf == -1) break;

                int end = indexOf + keywordLen;
                // Resuming at the end of a hit keeps one keyword's hits from overlapping: "aa" in
                // "aaa" marks only 0–2, whereas the trie path also marks 1–3. The cursor moves
                // before the whole-word check, so a rejected hit is skipped entirely rather than
                // retried one character later.
                start = end;

                if (wholeWordMatch && !isWholeWordMatch(text, indexOf, end, pureNumber)) {
                    continue;
                }

                span.setSpan(new ForegroundColorSpan(highlightColor), indexOf, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), indexOf, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static SpannableStringBuilder highlightCharMatch(String text,
                                                            List<String> keywords) {
        return highlightCharMatch(text, keywords, DEFAULT_COLOR, false);
    }

    public static SpannableStringBuilder highlightCharMatchWholeWord(String text,
                                                                     List<String> keywords) {
        return highlightCharMatch(text, keywords, DEFAULT_COLOR, true);
    }

    // ========= 3. 正则高亮 =========

    public static SpannableStringBuilder highlightRegex(String text,
                                                        List<String> keywords,
                                                        int highlightColor,
                                                        boolean wholeWordMatch) {
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            return new SpannableStringBuilder(text == null ? "" : text);
        }

        SpannableStringBuilder span = new SpannableStringBuilder(text);

        // Keywords are not deduplicated here, so a repeated keyword sets its spans twice.
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) continue;

            // Quoting makes the keyword match literally, so characters such as "." or "(" carry no
            // regex meaning.
            String quoted = Pattern.quote(keyword);
            String regex = quoted;
            if (wholeWordMatch) {
                boolean pureNumber = isPureNumber(keyword);
                regex = buildWholeWordRegex(quoted, pureNumber);
            }

            // A failure for one keyword is printed and that keyword is skipped; spans already set
            // and the remaining keywords are unaffected.
            try {
                Pattern pattern = Pattern.compile(
                        regex,
                        Pattern.CASE_INSENSITIVE
                );
                Matcher matcher = pattern.matcher(text);

                while (matcher.find()) {
                    span.setSpan(new ForegroundColorSpan(highlightColor),
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new StyleSpan(Typeface.BOLD),
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return span;
    }

    // ========= 工具方法 =========

    public static boolean isValidString(String str) {
        // Whitespace-only strings count as invalid.
        return str != null && !str.trim().isEmpty();
    }

    public static boolean isValidArea(Object area) {
        // A string is invalid only when it is blank or is one of the listed zero spellings after
        // trimming; any other string passes, including "-5" or non-numeric text. Numbers must be
        // above zero, and every other type is invalid.
        if (area == null) return false;
        if (area instanceof String) {
            String strArea = ((String) area).trim();
            if (strArea.isEmpty() || strArea.equals("0") || strArea.equals("0.0")
                    || strArea.equals("0㎡") || strArea.equals("0.0㎡")) {
                return false;
            }
            return true;
        }
        if (area instanceof Number) {
            return ((Number) area).doubleValue() > 0;
        }
        return false;
    }

    public static boolean isValidNumber(Integer number) {
        return number != null && number > 0;
    }

    public static boolean isValidNumberStr(String numberStr) {
        // The value is trimmed before parsing, so " 5 " is valid, while "5.0", values outside the
        // int range, zero and negatives are not.
        if (numberStr == null || numberStr.isEmpty()) {
            return false;
        }
        try {
            int number = Integer.parseInt(numberStr.trim());
            return number > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
