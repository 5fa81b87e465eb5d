package com.galvenia.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours the parts of a text that match search keywords.
 */
public class BLTextHighLightUtils {

    private BLTextHighLightUtils() {
    }

    /**
     * Every occurrence of each keyword in text (ignoring case) gets color; null or empty keywords
     * are skipped. A null text gives an empty one.
     */
    public static SpannableString highLightText(String text, String[] keywords, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || keywords == null) {
            return spannable;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) continue;
            String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
            int start = lowerText.indexOf(lowerKeyword);
            while (start >= 0) {
                int end = start + lowerKeyword.length();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lowerText.indexOf(lowerKeyword, end);
            }
        }
        return spannable;
    }
}
