package com.evretra.bls.market.filter.selectindicators.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SpannnableStringUtil {

    /**
     * 设置文本颜色
     *
     * @param tv         目标文本控件
     * @param value      文本内容
     * @param position   着色起始位置
     * @param start      着色结束位置
     * @param colorValue 着色颜色
     */
    public static void setColor(TextView tv, String value, int position, int start, int colorValue) {
        SpannableString ss = new SpannableString(value);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorValue);
        // Despite the parameter names, position is the span start and start is the span end. Both
        // need 0 <= position <= start <= value.length(). EXCLUSIVE_INCLUSIVE also colours text
        // later inserted at the span's end.
        ss.setSpan(colorSpan, position, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(ss);
    }

    /**
     * 高亮搜索的关键词
     *
     * @param color   高亮颜色
     * @param context 字符串
     * @param matcher 高亮正则
     * @return
     */
    public static SpannableString matcherSearchTitle(int color, String context, String matcher) {
        // matcher is compiled as a regex, so characters like "(" or "*" change what matches. Only
        // PatternSyntaxException is caught, and it returns uncoloured text. A null argument still
        // throws.
        try {
            Matcher elMatcher;
            String lowerMatcher = matcher.toLowerCase();
            // Matching ignores case and runs on the original text, so the spans line up with it.
            elMatcher = Pattern.compile(lowerMatcher, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(context);
            SpannableString spannableString = new SpannableString(context);
            while (elMatcher.find()) {
                int start = elMatcher.start();
                int end = elMatcher.end();
                // Each match needs a new span object, because setting the same span again would
                // move it and keep only the last range.
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return new SpannableString(context);
        }
    }

    /**
     * 高亮搜索的关键词
     *
     * @param color      高亮颜色
     * @param context    字符串
     * @param matcher    高亮正则
     * @param startIndex 开始高亮的最小位置
     * @return
     */
    public static SpannableString matcherSearchTitleStart(int color, String context, String matcher, int startIndex) {
        try {
            Matcher elMatcher;
            String lowerMatcher = matcher.toLowerCase();
            elMatcher = Pattern.compile(lowerMatcher, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(context);
            SpannableString spannableString = new SpannableString(context);
            while (elMatcher.find()) {
                int start = elMatcher.start();
                int end = elMatcher.end();
                // A match that begins before startIndex is skipped entirely, not trimmed.
                if (start >= startIndex) {
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return new SpannableString(context);
        }
    }
}
