/*
 * Static helpers for input validation, money and file-size formatting, keyword highlighting and
 * wrapping HTML fragments for a web view. Every validator handles null and empty input without
 * throwing, but which boolean means invalid differs from method to method. The three money
 * formatters share one private format routine fixed to US symbols and half-up rounding. Resource
 * lookups go through the application context from BaseApplication, so no Context argument is
 * needed.
 */
package com.pelvania.baselibrary.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.pelvania.baselibrary.app.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtils {
    /*手机号：1 开头，第二位 3-9，共 11 位*/
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /*金额：整数部分至少一位，小数最多两位*/
    private static final Pattern MONEY = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    /**
     * Parsed by Color.parseColor again for every match in highlight.
     */
    private static final String HIGHLIGHT_COLOR = "#1A66FF";

    /**
     * 用于显示：null、空串或 "null" 时返回空串，否则原样返回
     */
    public static String checkEmpty(String str) {
        // Returns the same reference when the string has content, and keeps a whitespace-only
        // string as it is.
        return checkEmpty2(str) ? "" : str;
    }

    /**
     * null、空串或 "null" 时返回 true
     */
    public static boolean checkEmpty2(String str) {
        // Only the exact lowercase text "null" counts; "NULL" or " null" are treated as content,
        // and unlike isEmpty, whitespace alone is not empty here.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 金额输入校验：不是大于 0、最多两位小数的数字时返回 true（不合法）
     */
    public static boolean checkEmpty3(String str) {
        // The regex rejects signs, commas, a leading dot and a third decimal, so "-1", ".5" and
        // "1.234" all return true.
        if (checkEmpty2(str) || !MONEY.matcher(str).matches()) {
            return true;
        }
        // The regex only proves the format, so zero is caught here: "0" and "0.00" give signum 0
        // and return true, while "0.01" returns false.
        return new BigDecimal(str).signum() <= 0;
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only counts as empty, but the text "null" does not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 去掉 html 标签、&amp;nbsp; 与空白后仍有内容时返回 true
     */
    public static boolean isEmptyTrimDesc(String str) {
        if (str == null) {
            // Null yields false, the same as markup with no text, so false means there is nothing
            // to show.
            return false;
        }
        // Tags are stripped first, then &nbsp;, then every whitespace character; "<p>&nbsp; </p>"
        // becomes "" and returns false, while "<b>a</b>" returns true.
        String text = str.replaceAll("<[^>]*>", "").replace("&nbsp;", "").replaceAll("\\s", "");
        return text.length() > 0;
    }

    /**
     * 单号校验：不是全由 0 组成时返回 true
     */
    public static boolean isAllZeRo(String str) {
        // Null or empty returns false; "000" returns false, and "0010" returns true because only
        // an all-zero string fails the check.
        return !TextUtils.isEmpty(str) && !str.matches("^0+$");
    }

    /**
     * 单号校验：不是全由字母组成时返回 true
     */
    public static boolean isAllLetter(String str) {
        // "AB" returns false and "AB12" returns true; only ASCII letters count, so a non-ASCII
        // letter makes the result true.
        return !TextUtils.isEmpty(str) && !str.matches("^[A-Za-z]+$");
    }

    public static boolean isOdd(int num) {
        // Comparing with != 0 rather than == 1 keeps negatives correct, since -3 % 2 is -1 in
        // Java.
        return num % 2 != 0;
    }

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * 密码规则：8-16 位，由大写字母、小写字母、数字、特殊字符（可见的非空格符号）组成，至少含其中两种
     */
    public static boolean checkPassword(String password) {
        // Length is counted in UTF-16 chars.
        if (password == null || password.length() < 8 || password.length() > 16) {
            return false;
        }
        boolean upper = false, lower = false, digit = false, special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c > ' ' && c < 127) {
                special = true;
            } else {
                return false;
            }
        }
        // "abcdefgh" has one kind and fails, "abcd1234" has two and passes, and "Ab1!Ab1!" has all
        // four.
        int kinds = (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0);
        return kinds >= 2;
    }

    public static String getStringByValues(int resId) {
        return BaseApplication.getContext().getResources().getString(resId);
    }

    public static int getColorByValues(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorRes);
    }

    /**
     * 千分位、两位小数，如 1234567.5 -> 1,234,567.50
     */
    public static String getCommaFormat(BigDecimal value) {
        return format(value, "#,##0.00");
    }

    /**
     * 两位小数（四舍五入），不分组，如 12.5 -> 12.50
     */
    public static String formatMoney(BigDecimal value) {
        return format(value, "0.00");
    }

    /**
     * 最多两位小数（四舍五入），去掉末尾的 0，如 12.50 -> 12.5、100.00 -> 100
     */
    public static String formatMoney2(BigDecimal value) {
        return format(value, "0.##");
    }

    private static String format(BigDecimal value, String pattern) {
        // Locale.US symbols keep '.' as the decimal separator and ',' for grouping whatever the
        // device language; a new DecimalFormat is made on each call because instances are not
        // thread-safe.
        DecimalFormat format = new DecimalFormat(pattern, new java.text.DecimalFormatSymbols(Locale.US));
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so the BigDecimal 2.345 becomes 2.35
        // under "0.00" rather than 2.34, and 0.125 becomes 0.13 under "0.##".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 把 text 中出现的 keyword（不区分大小写）标为高亮色
     */
    public static SpannableStringBuilder highlight(String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        // Both strings are lowercased with Locale.ROOT, so matching ignores case without applying
        // the device locale's rules; the indexes found are then applied to the original text.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            // A new span object is made for each match because setting the same span instance
            // again only moves it; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncolored.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)), start, start + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: in "aaa" with
            // keyword "aa", only the first two letters are colored.
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        return builder;
    }

    /**
     * 富文本片段包成完整页面，图片按屏宽缩放
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        // bodyHTML is inserted without escaping; a null body becomes the literal text "null".
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 同 getHtmlData，另让 iframe、视频按屏宽显示，长文字换行
     */
    public static String getHtmlData2(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img,video,iframe{max-width: 100%; width:100%; height:auto;} body{word-wrap:break-word; margin:0; padding:8px;}</style>"
                + "</head>";
        // Unlike getHtmlData, media is stretched to width 100% instead of auto, and the body
        // margin is cleared in favour of 8px padding.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 文件大小显示，如 1536 -> 1.50KB
     */
    public static String setFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00", new java.text.DecimalFormatSymbols(Locale.US));
        // Below 1024 the raw count is shown without decimals, e.g. 512 -> 512B; negative sizes
        // also land here.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            // e.g. 5,242,880 -> 5.00MB.
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        // Covers everything from 1024^3 bytes up, with no larger unit, e.g. 3,221,225,472 ->
        // 3.00GB.
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }
}
