/*
 * Small text helpers. One formats a float amount to at most two decimals, one splits a delimited
 * string into trimmed non-empty parts, and one joins a list with commas.
 */
package com.jalnolia.yxqd.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class StringUtils {

    /**
     * 金额格式化: 最多保留两位小数(四舍五入), 去掉末尾的 0, 如 5.0 -> "5", 0.50 -> "0.5", 12.345 -> "12.35"
     */
    public static String moneyFormat(float money) {
        // Float.toString gives the shortest decimal form, so 0.1f stays 0.1 and not 0.100000001
        BigDecimal value = new BigDecimal(Float.toString(money)).setScale(2, RoundingMode.HALF_UP);
        // A signum of 0 covers 0.00 and negative zero alike, and both print as "0". For example,
        // 0.004f becomes "0.004", scales to 0.00 and returns "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids scientific notation. For example, 100f becomes 100.00, strips to
        // 1E+2, and prints here as "100".
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 按分隔符拆分, 去掉空项, 如 "1,3" -> ["1","3"]; 空字符串得到空列表
     */
    public static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so "." or "|" is not read as a regex. Blank
        // pieces are filtered after trim, so " 1, ,3," gives ["1","3"].
        for (String item : text.split(Pattern.quote(separator))) {
            String value = item.trim();
            if (!value.isEmpty()) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * 用逗号连接, 如 ["2","5"] -> "2,5"; endWithComma 为 true 时末尾也加逗号("2,5,")
     */
    public static String addComma(List<String> array, boolean endWithComma) {
        StringBuilder builder = new StringBuilder();
        if (array == null) {
            return builder.toString();
        }
        for (int i = 0; i < array.size(); i++) {
            builder.append(array.get(i));
            // An empty list gives "" whatever endWithComma is, because the loop never runs.
            if (i < array.size() - 1 || endWithComma) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
